/*
 * Runs a menu screen that keeps the shared world simulating behind it and either shows a daily
 * reward board or slides two buttons into place. update advances the world, then either runs the
 * reward timer or the button slide animation, then turns touches into button highlights or a
 * switch to IzbiraScreen or SettingsScreen. present draws the same state that update changes,
 * choosing the board or the buttons from kaziZvestobo. resume loads any pixmap that is still null
 * and reloads the world's animals, pause saves settings and animals, and dispose releases the
 * pixmaps under the same conditions resume used to load them.
 */
package com.jalvano.game;

import com.jalvano.framework.FileIO;
import com.jalvano.framework.Game;
import com.jalvano.framework.Graphics;
import com.jalvano.framework.Graphics.PixmapFormat;
import com.jalvano.framework.Input.TouchEvent;
import com.jalvano.framework.Pixmap;
import com.jalvano.framework.Screen;

import java.util.List;

/*
 * Prva stran glavnega menija. Pojavi se animiran gumb za igranje igre.
 */

public class MainMenuScreen extends Screen {
	
	/**
	 * Length in seconds of one animation step; a 0.016 s frame runs 5 steps and carries the
	 * leftover 0.001 s into the next frame.
	 */
	static final float TICK_INITIAL = 0.003f;
	
	private Pixmap background_start;
	private Pixmap buttons_play;
	private Pixmap button_settings;
	private Pixmap stevilke;
	private Pixmap star;
	private Pixmap ozadje_zvestoba;
	private Pixmap tabla_zvestoba;
	private Pixmap zvestoba1;
	private Pixmap zvestoba2;
	private Pixmap zvestoba3;
	private Pixmap zvestoba4;
	private Pixmap zvestoba5;
	private Pixmap zvestobaKlukica;
	/**
	 * Stays 0 until the reward has been added to the score, then becomes 1, which makes present
	 * swap the current day's icon for a tick.
	 */
	int fazaZvestobe = 0;
	float tickTime = 0.0f;
	/**
	 * Set to 1 while a finger is down on the button, which selects the pressed frame of its
	 * sprite.
	 */
	int gumb_play = 0;
	int gumb_settings = 0;
	float tickTime2 = 0.0f;
	/**
	 * Both buttons start above the screen; settings slides down to 400 first, then play slides
	 * down to 120.
	 */
	int gumb_settings_y = -86;
	int gumb_play_y = -260;
	
	private Pixmap uvod;
	private Pixmap button_ok;
	
	World world;
	
	boolean kaziZvestobo;

	// Konstruktor
	public MainMenuScreen(Game game, World world) {
		super(game);
		this.world = world;
		Settings.setShowAds(false);
		// Read once here, so for the whole reward phase the buttons neither slide nor react to
		// touches.
		kaziZvestobo = Settings.isPrikaziNagrajevanje();
	}

	@Override
	public void update(float deltaTime) {
		// The world keeps running behind the menu, in its sleeping or normal mode.
		if (world.isSleeping())
			world.updateSleeping(deltaTime);
		else
			world.update(deltaTime);

		if (kaziZvestobo) {
			skrijZvestobo(deltaTime);
		} else {
			tickTime2 += deltaTime;
			// Settings moves 3 px per step from -86, reaching exactly 400 after 162 steps (486 /
			// 3), about 0.49 s; the equality test then lets play move 2 px per step over 190
			// steps, so both start values must stay reachable in whole steps.
			while (tickTime2 > TICK_INITIAL) {
				tickTime2 -= TICK_INITIAL;
				
				if (gumb_settings_y < 400) gumb_settings_y += 3;
				else if (gumb_settings_y == 400) if (gumb_play_y < 120) gumb_play_y += 2;
			}
		}
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			
			// A touch down only highlights a button. The action fires on a touch up inside the same
			// area, and a touch up anywhere else clears both highlights.
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// Hit areas sit at the buttons' final positions and do not follow the sliding y,
				// so a button can be tapped before it arrives.
				if (inBounds(event, 180, 120, 438, 254) && !kaziZvestobo)
	                gumb_play = 1;
				if (inBounds(event, 222, 400, 345, 84) && !kaziZvestobo)
	                gumb_settings = 1;
			}
			if (event.type == TouchEvent.TOUCH_UP) {

				if (inBounds(event, 180, 120, 438, 254) && !kaziZvestobo) {
					if (Settings.getSoundEnabled())
						AssetSound.click.play(75);
					game.setScreen(new IzbiraScreen(game, world));
					// Clearing and returning stops the rest of this batch from reaching a screen
					// that has already been replaced.
					touchEvents.clear();
					return;
				}
				if (inBounds(event, 222, 400, 345, 84) && !kaziZvestobo) {
					if (Settings.getSoundEnabled())
						AssetSound.click.play(75);
					game.setScreen(new SettingsScreen(game, world));
					touchEvents.clear();
					return;
				}

				gumb_play = 0;
				gumb_settings = 0;
			}
		}
	}

	/**
	 * After 1.5 s the reward is added once, 2 points per streak day capped at 10 (1 day gives 2, 4
	 * days give 8, 5 or more give 10), and a streak below 1 adds nothing; fazaZvestobe stops it
	 * repeating on later frames, and after 5 s the board hides.
	 */
	private void skrijZvestobo(float deltaTime) {
		tickTime += deltaTime;
		if (tickTime > 1.5f && fazaZvestobe != 1) {
			fazaZvestobe = 1;
			if (Settings.getStDniZapored() == 1)
				Settings.setScore(Settings.getScore() + 2);
			else if (Settings.getStDniZapored() == 2)
				Settings.setScore(Settings.getScore() + 4);
			else if (Settings.getStDniZapored() == 3)
				Settings.setScore(Settings.getScore() + 6);
			else if (Settings.getStDniZapored() == 4)
				Settings.setScore(Settings.getScore() + 8);
			else if (Settings.getStDniZapored() > 4)
				Settings.setScore(Settings.getScore() + 10);
		}
		if (tickTime > 5.0f)
			kaziZvestobo = false;
	}

	/**
	 * Edges are excluded: for the play area a touch counts only with x from 181 to 616 and y from
	 * 121 to 372.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(background_start, 0, 0);

		if (kaziZvestobo) {
			g.drawPixmap(ozadje_zvestoba, 0, 0);
			g.drawPixmap(tabla_zvestoba, 94, 200);

			// Zvezda in rezultat
			g.drawPixmap(star, 253, 0);
			risiScore(g, Settings.getScore(), 325, 8);

			// Days before the current streak day show ticks, the current day shows its numbered
			// icon until the reward is granted and a tick after, and later days keep their icons;
			// a streak below 1 draws only the empty board.
			if (Settings.getStDniZapored() == 1) {
				if (fazaZvestobe == 0)
					g.drawPixmap(zvestoba1, 305, 303);
				else
					g.drawPixmap(zvestobaKlukica, 320, 303);
				g.drawPixmap(zvestoba2, 305, 378);
				g.drawPixmap(zvestoba3, 518, 303);
				g.drawPixmap(zvestoba4, 518, 378);
				g.drawPixmap(zvestoba5, 433, 453);
			} else if (Settings.getStDniZapored() == 2) {
				g.drawPixmap(zvestobaKlukica, 320, 303);
				if (fazaZvestobe == 0)
					g.drawPixmap(zvestoba2, 305, 378);
				else
					g.drawPixmap(zvestobaKlukica, 320, 378);
				g.drawPixmap(zvestoba3, 518, 303);
				g.drawPixmap(zvestoba4, 518, 378);
				g.drawPixmap(zvestoba5, 433, 453);
			} else if (Settings.getStDniZapored() == 3) {
				g.drawPixmap(zvestobaKlukica, 320, 303);
				g.drawPixmap(zvestobaKlukica, 320, 378);
				if (fazaZvestobe == 0)
					g.drawPixmap(zvestoba3, 518, 303);
				else
					g.drawPixmap(zvestobaKlukica, 530, 303);
				g.drawPixmap(zvestoba4, 518, 378);
				g.drawPixmap(zvestoba5, 433, 453);
			} else if (Settings.getStDniZapored() == 4) {
				g.drawPixmap(zvestobaKlukica, 320, 303);
				g.drawPixmap(zvestobaKlukica, 320, 378);
				g.drawPixmap(zvestobaKlukica, 530, 303);
				if (fazaZvestobe == 0)
					g.drawPixmap(zvestoba4, 518, 378);
				else
					g.drawPixmap(zvestobaKlukica, 530, 378);
				g.drawPixmap(zvestoba5, 433, 453);
			} else if (Settings.getStDniZapored() == 5) {
				g.drawPixmap(zvestobaKlukica, 320, 303);
				g.drawPixmap(zvestobaKlukica, 320, 378);
				g.drawPixmap(zvestobaKlukica, 530, 303);
				g.drawPixmap(zvestobaKlukica, 530, 378);
				if (fazaZvestobe == 0)
					g.drawPixmap(zvestoba5, 433, 453);
				else
					g.drawPixmap(zvestobaKlukica, 440, 453);
			} else if (Settings.getStDniZapored() > 5) {
				g.drawPixmap(zvestobaKlukica, 320, 303);
				g.drawPixmap(zvestobaKlukica, 320, 378);
				g.drawPixmap(zvestobaKlukica, 530, 303);
				g.drawPixmap(zvestobaKlukica, 530, 378);
				g.drawPixmap(zvestobaKlukica, 440, 453);
			}
		} else {
			// The sprite holds two 437 px frames side by side, so a source x of 437 selects the
			// pressed frame.
			if (gumb_play == 0)
				g.drawPixmap(buttons_play, 180, gumb_play_y, 0, 0, 437, 254);
			else
				g.drawPixmap(buttons_play, 180, gumb_play_y, 437, 0, 437, 254);

			if (gumb_settings == 0)
				g.drawPixmap(button_settings, 222, gumb_settings_y, 0, 0, 345, 84);
			else
				g.drawPixmap(button_settings, 222, gumb_settings_y, 345, 0, 345, 84);
			
		}
	}

	/**
	 * Pads the score with zeros to five digits and uses each digit's value to pick a 45 px cell in
	 * stevilke. Score 42 becomes "00042", and its '4' is read from source x 180. Digits are placed
	 * 38 px apart, so neighbouring cells overlap, and a score of six or more digits prints in
	 * full.
	 */
	public void risiScore(Graphics g, int score, int ZacetniX, int FiksniY) {
		// Rezultat dopolnjen z ničlami na pet mest
		String s = String.valueOf(score);
		while(s.length() < 5){
			s = "0" + s;
		}
		
		int len = s.length();
		int odmik = 45;
		for (int i = 0; i < len; i++) {
			char character = s.charAt(i);
			int x = (character - '0') * odmik;
			int y = 0;
			
			g.drawPixmap(stevilke, ZacetniX, FiksniY, x, y, odmik, 55);

			ZacetniX += 38;
		}
	}
	
	@Override
	public void pause() {
		// Settings and the world's animals are written out whenever the screen pauses.
		FileIO file = game.getFileIO();
		
		Settings.save(file);
		Settings.saveZivali(file,world.getZivali());
	}

	@Override
	public void resume() {
		Graphics g = game.getGraphics();
		
		// Null checks let repeated resumes reuse pixmaps already loaded.
		if(background_start == null){
			// The background image is chosen by Settings.first_page.
			String background = "background_start_" + Settings.first_page + ".png";
			background_start = g.newPixmap(background, PixmapFormat.RGB565);
		}
		
	
		if (buttons_play == null)
			buttons_play = g.newPixmap("gumb_play.png",PixmapFormat.RGB565);
		if (button_settings == null)
			button_settings = g.newPixmap("gumb_settings.png",PixmapFormat.RGB565);
		
		if (stevilke == null)
			stevilke = g.newPixmap("stevilke_costumes.png",PixmapFormat.RGB565);

		if (star == null)
			star = g.newPixmap("zvezda_costumes.png", PixmapFormat.RGB565);
		
		// Reward pixmaps load only when the reward flag is set; dispose checks the same flag
		// before releasing them.
		if (Settings.isPrikaziNagrajevanje()) {
			if (ozadje_zvestoba == null)
				ozadje_zvestoba = g.newPixmap("zvestoba_zatemnitev.png", PixmapFormat.RGB565);
			if (tabla_zvestoba == null)
				tabla_zvestoba = g.newPixmap("zvestoba_tabla.png", PixmapFormat.RGB565);
			if (zvestoba1 == null)
				zvestoba1 = g.newPixmap("zvestoba_1.png", PixmapFormat.RGB565);
			if (zvestoba2 == null)
				zvestoba2 = g.newPixmap("zvestoba_2.png", PixmapFormat.RGB565);
			if (zvestoba3 == null)
				zvestoba3 = g.newPixmap("zvestoba_3.png", PixmapFormat.RGB565);
			if (zvestoba4 == null)
				zvestoba4 = g.newPixmap("zvestoba_4.png", PixmapFormat.RGB565);
			if (zvestoba5 == null)
				zvestoba5 = g.newPixmap("zvestoba_5.png", PixmapFormat.RGB565);
			if (zvestobaKlukica == null)
				zvestobaKlukica = g.newPixmap("zvestoba_klukica.png", PixmapFormat.RGB565);
		}
		
		if (Settings.prvic) {
			if (uvod == null)
				uvod = g.newPixmap("uvod.png", PixmapFormat.RGB565);
			if (button_ok == null)
				button_ok = g.newPixmap("button_ok.png", PixmapFormat.RGB565);

		}
		// Each resume replaces the world's animals with those read back from storage.
		world.setZivali(Settings.loadZivali(game.getFileIO()));
	}

	@Override
	public void dispose() {
		background_start.dispose();
		buttons_play.dispose();
		button_settings.dispose();
		stevilke.dispose();
		star.dispose();
		
		// Releases follow the same conditions used for loading, so these pixmaps are only touched
		// when they were loaded.
		if (Settings.prvic) {
			button_ok.dispose();
			uvod.dispose();
		}
		
		if (Settings.isPrikaziNagrajevanje()) {
			ozadje_zvestoba.dispose();
			tabla_zvestoba.dispose();
			zvestoba1.dispose();
			zvestoba2.dispose();
			zvestoba3.dispose();
			zvestoba4.dispose();
			zvestoba5.dispose();
			zvestobaKlukica.dispose();
			// Clearing the flag means a later MainMenuScreen constructor reads false and goes
			// straight to the buttons.
			Settings.setPrikaziNagrajevanje(false);
		}
	}

}
