/*
 * Runs a fruit-catching mini-game as a four-state screen (Zacetek, Igra, Pavza, Konec) on top of a
 * WorldBananko, while the shared World keeps ticking every frame whatever the state. update
 * handles the sound toggle and the back key first, then hands the touch list to the per-state
 * update method, and present draws the matching per-state picture. Each state has its own pixmap
 * set, loaded by a resume* method and freed by the matching dispose* method. A transition must
 * free the set being left before it loads the one being entered, and Pavza reuses the Igra set
 * unchanged. background, buttons_blue and stevilkeBananko are shared by all states and are handled
 * only by resume() and dispose().
 */
package com.jalvano.game;

import com.jalvano.framework.FileIO;
import com.jalvano.framework.Game;
import com.jalvano.framework.Graphics;
import com.jalvano.framework.Graphics.PixmapFormat;
import com.jalvano.framework.Input.KeyEvent;
import com.jalvano.framework.Input.TouchEvent;
import com.jalvano.framework.Pixmap;
import com.jalvano.framework.Screen;

import java.util.List;

public class BanankoScreen extends Screen {
	/**
	 * Transitions: Zacetek goes to Igra by the play button, Igra and Pavza switch back and forth,
	 * Igra goes to Konec when lives drop below 1, and Konec goes back to Zacetek by a tap once
	 * getKonec is true or by the back key.
	 */
	enum GameState {
		Igra, Zacetek, Konec, Pavza
	}

	/**
	 * Starts in Zacetek, so the constructor loads that state's pixmap set.
	 */
	GameState state = GameState.Zacetek;

	/**
	 * Each present method draws only the shared pixmaps and those of its own state's set, because
	 * the other sets may already be disposed.
	 */
	private Pixmap background, buttons_blue, gumbIgraj, zivljenje, opica,
			opicaIgra, opicaZalostna, tablaMala, rekordTabla,
			tockovanje, stevilke, sadje, stevilkeKonec, rezultat,
			tabla, mezikanje, kup, premor, stevilkeBananko, gumbPremor, tocke, rezultatTabla, star;
	public static final int POZICIJA_OPICE = 225;
	/**
	 * Left x of the monkey sprite, also passed into worldBananko.update. A drag sets it with no
	 * clamping, so a finger at x 400 gives 400 - 185 = 215.
	 */
	int opicaX = POZICIJA_OPICE;
	/**
	 * Pointer id of the finger steering the monkey, with 99 meaning none. It also picks the
	 * opicaIgra sprite over opica while a finger is down.
	 */
	int fingerFoodNum = 99;
	/**
	 * Set at game over and added to the saved score only when Konec is left.
	 */
	int steviloZvezdic=0;
	World world;
	WorldBananko worldBananko;
	int backScreen;

	/**
	 * The shared pixmaps are not loaded here; present needs resume() to have run first.
	 */
	public BanankoScreen(Game game, World world, int backScreen) {
		super(game);
		this.world = world;
		this.worldBananko = new WorldBananko();
		this.backScreen = backScreen;
		resumeZacetek();
		Settings.setShowAds(true);
	}

	@Override
	public void update(float deltaTime) {
		if (world.isSleeping())
			world.updateSleeping(deltaTime);
		else
			world.update(deltaTime);

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<KeyEvent> keyEvents = game.getInput().getKeyEvents();

		// The sound toggle sits bottom-left in Igra and Pavza and top-left in Zacetek and Konec,
		// which matches where each present method draws it.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 0, 1175, 110, 105)
						&& state != GameState.Zacetek
						&& state != GameState.Konec) {
					setGeneralSound();
				}
				if (inBounds(event, 0, 0, 110, 105)
						&& (state == GameState.Zacetek || state == GameState.Konec)) {
					setGeneralSound();
				}
			}
		}

		len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			KeyEvent event = keyEvents.get(i);
			// back key pressed
			if (event.type == KeyEvent.KEY_DOWN && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				if (state == GameState.Igra) {
					state = GameState.Pavza;
					Settings.goBack = false;
				} else if (state == GameState.Pavza || state == GameState.Konec) {
					// Free the assets of the state being left before the start-screen set is
					// loaded. Leaving the end screen pays its stars and restarts the music, as
					// a tap there does.
					if (state == GameState.Pavza)
						disposeIgra();
					else {
						disposeKonec();
						Settings.setScore(Settings.getScore()+steviloZvezdic);
						if (Settings.getMusicEnabled())
							AssetSound.music.play();
					}
					resumeZacetek();
					state = GameState.Zacetek;
					Settings.goBack = false;
					worldBananko.konecIgre();
				} else if (state == GameState.Zacetek) {
					Settings.goBack = false;
					disposeZacetek();
					game.setScreen(new StoreScreen(game, backScreen, world));
				}
				return;
			}
		}

		// Pavza is the else branch, so any state not listed is handled as paused.
		if (state == GameState.Zacetek)
			updateZacetek(touchEvents, deltaTime);
		else if (state == GameState.Igra)
			updateIgraj(touchEvents, deltaTime);
		else if (state == GameState.Konec)
			updateKonec(touchEvents, deltaTime);
		else
			updatePavza(touchEvents, deltaTime);

	}

	public void updateZacetek(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// The Zacetek set is disposed before the Igra set is loaded. The return stops
				// later events in this frame from being checked against Zacetek regions whose
				// pixmaps are already freed.
				if (inBounds(event, 200, 440, 460, 160)) {
					if (Settings.getSoundEnabled())
						AssetSound.click.play(75);
					disposeZacetek();
					resumeIgra();
					state = GameState.Igra;
					worldBananko.zacniIgro();
					Settings.setShowAds(false);
					return;
				}
				// Store button region at the top right; leaving here frees only the Zacetek set.
				if (inBounds(event, 690, 0, 110, 105)) {
					disposeZacetek();
					game.setScreen(new StoreScreen(game, backScreen, world));
					return;
				}
			}
		}
	}


	public void updateIgraj(List<TouchEvent> touchEvents, float deltaTime) {
		// The world steps before this frame's input, so a drag now moves the monkey in the next
		// step.
		worldBananko.update(deltaTime, opicaX, fingerFoodNum);

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// The first finger down outside the sound button takes control, even when it lands
				// on the pause button.
				if (fingerFoodNum == 99
						&& !inBounds(event, 0, 1175, 110, 105)) {
					fingerFoodNum = event.pointer;
				}
				// No return follows, so the rest of the events are still read and the Igra pixmaps
				// stay loaded for Pavza.
				if (inBounds(event, 115, 1175, 105, 105)) {
					if (Settings.getSoundEnabled())
						AssetSound.click.play(75);
					state = GameState.Pavza;
				}
			}
			if (event.type == TouchEvent.TOUCH_DRAGGED
					&& event.pointer == fingerFoodNum) {
				opicaX = event.x - (100 + 85);
			}
			if (event.type == TouchEvent.TOUCH_UP
					&& event.pointer == fingerFoodNum) {
				fingerFoodNum = 99;
			}
		}

		// The record is saved before the pixmap sets are swapped. The Igra set is freed here, so
		// Pavza can no longer be reached from Konec.
		if (worldBananko.getZivljenje() < 1) {
			if (Settings.getMusicEnabled()) {
				AssetSound.music.pause();
				AssetSound.konec.play(75);
			}
			Settings.setRekordBananko(worldBananko.getRekordInt());
			disposeIgra();
			resumeKonec();
			state = GameState.Konec;
			worldBananko.konecIgre();
			// One star per full 50 points of the final result, so 175 gives 3. The stars are added
			// to the saved score only when the end screen is left, by a tap or the back key.
			steviloZvezdic = Math.abs(worldBananko.getRezultatInt()/50);
			Settings.setShowAds(true);
		}
	}

	public void updateKonec(List<TouchEvent> touchEvents, float deltaTime) {
		// Taps are ignored until worldBananko reports getKonec, and the sound-button corner never
		// triggers a restart.
		worldBananko.updateKonec(deltaTime);
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Here, as with the back key, the Konec set is freed and the Zacetek set loaded, and
			// the stars are paid into the saved score.
			if (event.type == TouchEvent.TOUCH_DOWN
					&& !inBounds(event, 0, 0, 110, 105)
					&& worldBananko.getKonec()) {
				disposeKonec();
				resumeZacetek();
				state = GameState.Zacetek;
				worldBananko.konecIgre();
				Settings.setShowAds(true);
				Settings.setScore(Settings.getScore()+steviloZvezdic);
				if (Settings.getMusicEnabled())
					AssetSound.music.play();
			}
		}
	}

	public void updatePavza(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Any tap outside the sound button resumes play, because Pavza shows no separate
			// resume button.
			if (event.type == TouchEvent.TOUCH_DOWN)
				if (!inBounds(event, 0, 1175, 110, 105))
					state = GameState.Igra;
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		if (state == GameState.Zacetek)
			presentZacetek(g, deltaTime);
		else if (state == GameState.Igra)
			presentIgraj(g, deltaTime);
		else if (state == GameState.Konec)
			presentKonec(g, deltaTime);
		else
			presentPavza(g, deltaTime);
	}


	public void presentZacetek(Graphics g, float deltaTime) {
		g.drawPixmap(background, 0, 0);
		g.drawPixmap(gumbIgraj, 170, 430);

		g.drawPixmap(rekordTabla, 130, 630);
		g.drawPixmap(tablaMala, 460, 600);
		g.drawPixmap(tockovanje, 645, 880);
		// The record comes as a digit string from worldBananko.
		risiRezultat(g, worldBananko.getRekord(), 515, 650);

		g.drawPixmap(star, 253, 0);
		risiScore(g, Settings.getScore(), 325, 8);

		// buttons_blue is a strip of 110x105 cells chosen by source x. The sound cell is source x
		// 440 when generalSoundEnabled is set and 330 otherwise.
		g.drawPixmap(buttons_blue, 690, 0, 220, 0, 110, 105);
		if (Settings.generalSoundEnabled)
			g.drawPixmap(buttons_blue, 1, 0, 440, 0, 110, 105);
		else
			g.drawPixmap(buttons_blue, 0, 0, 330, 0, 110, 105);
	}

	public void presentIgraj(Graphics g, float deltaTime) {
		g.drawPixmap(background, 0, 0);
		if (fingerFoodNum != 99)
			g.drawPixmap(opicaIgra, opicaX, 780);
		else
			g.drawPixmap(opica, opicaX, 780);

		g.drawPixmap(rezultat, 470, 1218);

		risiSadje(g);
		risiTocke(g);
		risiZivljenje(g);
		risiRezultat(g, worldBananko.getRezultat(), 625, 1220);
		
		g.drawPixmap(gumbPremor, 115, 1175);
		if (Settings.generalSoundEnabled)
			g.drawPixmap(buttons_blue, 1, 1175, 440, 0, 110, 105);
		else
			g.drawPixmap(buttons_blue, 0, 1175, 330, 0, 110, 105);
	}

	public void presentKonec(Graphics g, float deltaTime) {
		g.drawPixmap(background, 0, 0);

		// Until getKonec turns true, the sad monkey and the fruit still in play are drawn; after
		// that, the result board is drawn.
		if (!worldBananko.getKonec()) {
			g.drawPixmap(opicaZalostna, 225, 740);
			risiSadje(g);
			g.drawPixmap(rezultat, 470, 1218);
			risiRezultat(g, worldBananko.getRezultat(), 625, 1220);
		} else {
			g.drawPixmap(opica, 232, 731);
			g.drawPixmap(kup, 30, 675);
			g.drawPixmap(tabla, 90, 265);
			// animacija picks a 180-pixel-wide frame, so frame 2 reads from source x 360.
			g.drawPixmap(mezikanje, 317, 807,
					(worldBananko.animacija * 180), 0, 180, 100);

			// A tie with the record counts as a record and shows rekordTabla.
			if (worldBananko.getRezultatInt() >= worldBananko.getRekordInt()) {
				g.drawPixmap(rekordTabla, 243, 291);
				risiRezultatKonec(g, worldBananko.getRekord(), 240, 400);
				if(steviloZvezdic>0){
					g.drawPixmap(star, 325, 530);
					risiPridobljenScore(g, steviloZvezdic, 400, 532);
				}
			} else {
				g.drawPixmap(rezultatTabla, 305, 300);
				risiRezultatKonec(g, worldBananko.getRezultat(), 240, 400);
				if(steviloZvezdic>0){
					g.drawPixmap(star, 325, 530);
					risiPridobljenScore(g, steviloZvezdic, 400, 532);
				}
			}
		}

		if (Settings.generalSoundEnabled)
			g.drawPixmap(buttons_blue, 1, 0, 440, 0, 110, 105);
		else
			g.drawPixmap(buttons_blue, 0, 0, 330, 0, 110, 105);
	}

	public void presentPavza(Graphics g, float deltaTime) {
		g.drawPixmap(background, 0, 0);

		g.drawPixmap(opica, opicaX, 780);

		risiZivljenje(g);
		g.drawPixmap(rezultat, 470, 1218);
		risiRezultat(g, worldBananko.getRezultat(), 625, 1220);

		g.drawPixmap(premor, 240, 500);

		if (Settings.generalSoundEnabled)
			g.drawPixmap(buttons_blue, 1, 1175, 440, 0, 110, 105);
		else
			g.drawPixmap(buttons_blue, 0, 1175, 330, 0, 110, 105);
	}


	/**
	 * Zero-pads the score to five digits, so 42 draws as "00042". Each digit picks a 45x55 cell at
	 * digit*45, and the -7 spacing gives a 38-pixel advance so neighbours overlap. Longer scores
	 * draw all their digits.
	 */
	public void risiScore(Graphics g, int score, int ZacetniX, int FiksniY) {
		StringBuilder s = new StringBuilder(5);
		s.append(score);
		while (s.length() < 5) {
			s.insert(0, "0");
		}

		int x = ZacetniX;
		int y = FiksniY;
		int len = s.length();
		int srcWidth = 45;
		int srcHeight = 55;
		int spaceWidth = -7;

		for (int i = 0; i < len; i++) {
			char character = s.charAt(i);

			int srcX = (character - '0') * srcWidth;
			int srcY = 0;

			g.drawPixmap(stevilke, x, y, srcX, srcY, srcWidth, srcHeight);
			x += srcWidth + spaceWidth;
		}
	}
	
	/**
	 * Same glyphs as risiScore but without padding, so 3 draws as a single digit.
	 */
	public void risiPridobljenScore(Graphics g, int score, int ZacetniX, int FiksniY) {
		StringBuilder s = new StringBuilder(5);
		s.append(score);
		
		int x = ZacetniX;
		int y = FiksniY;
		int len = s.length();
		int srcWidth = 45;
		int srcHeight = 55;
		int spaceWidth = -7;

		for (int i = 0; i < len; i++) {
			char character = s.charAt(i);

			int srcX = (character - '0') * srcWidth;
			int srcY = 0;

			g.drawPixmap(stevilke, x, y, srcX, srcY, srcWidth, srcHeight);
			x += srcWidth + spaceWidth;
		}
	}

	/**
	 * Every character is read as a digit into 25x37 cells with a 29-pixel advance, so the string
	 * must hold only '0' to '9'.
	 */
	public void risiRezultat(Graphics g, String line, int ZacetniX, int FiksniY) {
		int x = ZacetniX;
		int y = FiksniY;
		int len = line.length();
		int srcWidth = 25;
		int srcHeight = 37;
		int spaceWidth = 4;

		for (int i = 0; i < len; i++) {
			char character = line.charAt(i);

			int srcX = (character - '0') * srcWidth;
			int srcY = 0;

			g.drawPixmap(stevilkeBananko, x, y, srcX, srcY, srcWidth,
					srcHeight);
			x += srcWidth + spaceWidth;
		}

	}

	/**
	 * The fruit type picks a 150x110 cell, so type 2 reads from source x 300.
	 */
	public void risiSadje(Graphics g) {
		List<Food> sadje1 = worldBananko.getSadje();
		for (int x = 0; x < sadje1.size(); x++) {
			g.drawPixmap(sadje, sadje1.get(x).getX(), sadje1.get(x).getY(), sadje1
					.get(x).getType() * 150, 0, 150, 110);
		}
	}

	/**
	 * The point popup type picks a 130x70 cell in the tocke strip.
	 */
	public void risiTocke(Graphics g) {
		List<Tocke> tocke1 = worldBananko.getTocke();
		for (int x = 0; x < tocke1.size(); x++) {
			g.drawPixmap(tocke, tocke1.get(x).getX(), tocke1.get(x).getY(), tocke1
					.get(x).getType() * 130, 0, 130, 70);
		}
	}

	/**
	 * At most three hearts are drawn, so any count above 3 still shows three.
	 */
	public void risiZivljenje(Graphics g) {
		if (worldBananko.getZivljenje() >= 1)
			g.drawPixmap(zivljenje, 15, 10);
		if (worldBananko.getZivljenje() >= 2)
			g.drawPixmap(zivljenje, 105, 10);
		if (worldBananko.getZivljenje() >= 3)
			g.drawPixmap(zivljenje, 195, 10);
	}

	/**
	 * Large end-screen digits are 75x100 with an 80-pixel advance, so for "12" the "2" lands at x
	 * 320.
	 */
	public void risiRezultatKonec(Graphics g, String line, int ZacetniX,
			int FiksniY) {
		int x = ZacetniX;
		int y = FiksniY;
		int len = line.length();
		int srcWidth = 75;
		int srcHeight = 100;
		int spaceWidth = 5;

		for (int i = 0; i < len; i++) {
			char character = line.charAt(i);

			int srcX = (character - '0') * srcWidth;
			int srcY = 0;

			g.drawPixmap(stevilkeKonec, x, y, srcX, srcY, srcWidth,
					srcHeight);
			x += srcWidth + spaceWidth;
		}
	}

	@Override
	public void pause() {
		FileIO file = game.getFileIO();
		Settings.save(file);
		// Saves both settings and the World's animal list, which resume() reads back.
		Settings.saveZivali(file, world.getZivali());
	}

	@Override
	public void resume() {
		Graphics g = game.getGraphics();
		// The null checks mean a repeated resume does not reload the shared pixmaps.
		if (buttons_blue == null)
			buttons_blue = g.newPixmap("buttons_blue.png",
					PixmapFormat.RGB565);
		if (background == null)
			background = g.newPixmap("background_opica.png",
					PixmapFormat.RGB565);
		if (stevilkeBananko == null)
			stevilkeBananko = g.newPixmap("stevilke_bananko.png",
					PixmapFormat.RGB565);
		// Replaces the World's animals with the saved copy, which pause() wrote.
		world.setZivali(Settings.loadZivali(game.getFileIO()));
	}

	/**
	 * Loads a fresh set on every call, so each call needs a matching disposeZacetek.
	 */
	public void resumeZacetek() {
		Graphics g = game.getGraphics();
		gumbIgraj = g.newPixmap("play_bananko.png", PixmapFormat.RGB565);
		tablaMala = g.newPixmap("tabla_mala.png", PixmapFormat.RGB565);
		rekordTabla = g.newPixmap("rekordTabla.png", PixmapFormat.RGB565);
		tockovanje = g.newPixmap("tockovanje.png", PixmapFormat.RGB565);
		star = g.newPixmap("zvezda_costumes.png", PixmapFormat.RGB565);
		stevilke =g.newPixmap("stevilke_costumes.png", PixmapFormat.RGB565);
	}

	public void resumeIgra() {
		Graphics g = game.getGraphics();
		opica = g.newPixmap("opica_bananko.png", PixmapFormat.RGB565);
		opicaIgra = g.newPixmap("opica_bananko_igra.png", PixmapFormat.RGB565);
		gumbPremor = g.newPixmap("gumb_premor.png", PixmapFormat.RGB565);
		zivljenje = g.newPixmap("zivljenje_bananko.png",
				PixmapFormat.RGB565);
		rezultat = g.newPixmap("score.png", PixmapFormat.RGB565);
		tocke = g.newPixmap("tocke.png", PixmapFormat.RGB565);
		premor = g.newPixmap("pause_bananko.png", PixmapFormat.RGB565);
		sadje = g.newPixmap("sadje_bananko.png", PixmapFormat.RGB565);
	}

	public void resumeKonec() {
		Graphics g = game.getGraphics();
		// opica, rezultat and sadje were freed by disposeIgra just before this, so they are loaded
		// again here.
		opica = g.newPixmap("opica_bananko.png", PixmapFormat.RGB565);
		opicaZalostna = g.newPixmap("opica_bananko_zalostna.png",
				PixmapFormat.RGB565);
		mezikanje = g.newPixmap("mezikanje_bananko.png",
				PixmapFormat.RGB565);
		kup = g.newPixmap("kup.png", PixmapFormat.RGB565);
		rezultat = g.newPixmap("score.png", PixmapFormat.RGB565);
		rezultatTabla = g.newPixmap("scoreTabla.png", PixmapFormat.RGB565);

		stevilkeKonec = g.newPixmap("stevilke_bananko_konec.png",
				PixmapFormat.RGB565);
		tabla = g.newPixmap("tabla.png", PixmapFormat.RGB565);
		rekordTabla = g.newPixmap("rekordTabla.png", PixmapFormat.RGB565);
		sadje = g.newPixmap("sadje_bananko.png", PixmapFormat.RGB565);
		star = g.newPixmap("zvezda_costumes.png", PixmapFormat.RGB565);
		stevilke =g.newPixmap("stevilke_costumes.png", PixmapFormat.RGB565);
	}

	/**
	 * Frees only the shared pixmaps; the per-state sets are freed on transitions.
	 */
	@Override
	public void dispose() {
		background.dispose();
		buttons_blue.dispose();
		stevilkeBananko.dispose();
	}

	public void disposeZacetek() {
		gumbIgraj.dispose();
		tablaMala.dispose();
		rekordTabla.dispose();
		tockovanje.dispose();
		star.dispose();
		stevilke.dispose();
	}

	public void disposeIgra() {
		opica.dispose();
		opicaIgra.dispose();
		gumbPremor.dispose();
		zivljenje.dispose();
		rezultat.dispose();
		tocke.dispose();
		premor.dispose();
		sadje.dispose();
	}

	/**
	 * Frees exactly the set that resumeKonec loads.
	 */
	public void disposeKonec() {
		opica.dispose();
		opicaZalostna.dispose();
		mezikanje.dispose();
		kup.dispose();
		rezultatTabla.dispose();
		stevilkeKonec.dispose();
		tabla.dispose();
		rekordTabla.dispose();
		rezultat.dispose();
		sadje.dispose();
		star.dispose();
		stevilke.dispose();
	}

	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		// The bounds are strict on both sides, so for (0, 1175, 110, 105) x must be 1 to 108 and y
		// must be 1176 to 1278.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Flips the general sound flag. Turning it off stops music that is playing, and turning it on
	 * starts music only if music is enabled. The click plays whenever sound is enabled, whatever
	 * the new flag value.
	 */
	private void setGeneralSound() {
		Settings.generalSoundEnabled = !Settings.generalSoundEnabled;
		if (!Settings.generalSoundEnabled) {
			if (AssetSound.music.isPlaying()) {
				AssetSound.music.stop();
			}
		} else {
			if (Settings.getMusicEnabled()) {
				AssetSound.music.play();
			}
		}
		if (Settings.getSoundEnabled()) {
			AssetSound.click.play(75);
		}
	}
}
