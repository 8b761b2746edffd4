/*
 * Prepares the game once on its first update by loading settings, updating the daily-visit streak,
 * choosing the starting animal data, setting sleep and starting music. Once more than 3 seconds of
 * frame time have built up, it hands the prepared World to MainMenuScreen. present draws nothing;
 * the background is drawn a single time from update. pause saves only after that first-frame load.
 */
package com.jalvano.game;

import android.util.Log;

import com.jalvano.framework.FileIO;
import com.jalvano.framework.Game;
import com.jalvano.framework.Graphics;
import com.jalvano.framework.Graphics.PixmapFormat;
import com.jalvano.framework.Pixmap;
import com.jalvano.framework.Screen;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LoadingScreen extends Screen {

	private Pixmap background_load;
	float tickTime = 0;
	/**
	 * Gates the one-time setup and keeps pause from saving before Settings.load has run.
	 */
	boolean prvic = true;
	World world = new World();

	public LoadingScreen(Game game) {
		super(game);
		Settings.setShowAds(false);

	}

	@Override
	public void update(float deltaTime) {

		Graphics g = game.getGraphics();
		tickTime += deltaTime;

		if (prvic) {
			g.drawPixmap(background_load, 0, 0);

			Settings.load(game.getFileIO());

			// Last visit yesterday adds a day to the streak and shows the reward; a visit already
			// today shows no reward; any other stored value resets the streak to 1. This relies on
			// getToday and getYesterday using the same format as the stored string.
			if (Settings.getDatumZadnjegaObiska().equals(getYesterday())) {
				Settings.setStDniZapored(Settings.getStDniZapored() + 1);
				Settings.setDatumZadnjegaObiska(getToday());
				Settings.setPrikaziNagrajevanje(true);
			} else {
				if (Settings.getDatumZadnjegaObiska().equals(getToday())) {
					Settings.setPrikaziNagrajevanje(false);
				} else {
					Settings.setStDniZapored(1);
					Settings.setPrikaziNagrajevanje(true);
					Settings.setDatumZadnjegaObiska(getToday());
				}
			}

			if (Settings.prvic)
				world.setZivali(Settings.loadZivaliPrvic());
			else
				world.setZivali(Settings.loadZivali(game.getFileIO()));

			// Any value other than -1 starts the World asleep.
			if (Settings.zacetekSpanja != -1)
				world.setSleeping(true);

			if (Settings.getMusicEnabled()) {
				AssetSound.music.play();
			}
			prvic = false;
		}

		// tickTime builds from the first update, so the switch comes after about 3 seconds.
		if (tickTime > 3) {
			game.setScreen(new MainMenuScreen(game, world));
		}

	}

	@Override
	public void present(float deltaTime) {

	}

	@Override
	public void pause() {
		FileIO file = game.getFileIO();
		if (!prvic) {
			Settings.save(file);
			Settings.saveZivali(file, world.getZivali());
		}
	}

	public String getToday() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		return dateFormat.format(cal.getTime());
	}

	public String getYesterday() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		cal.add(Calendar.DATE, -1);
		return dateFormat.format(cal.getTime());

	}

	@Override
	public void resume() {
		Log.d("LOADING", "resume");
		Graphics g = game.getGraphics();
		// Loaded only once, in ARGB8888 rather than the RGB565 the other screens use.
		if (background_load == null)
			background_load = g.newPixmap("background_load.png", PixmapFormat.ARGB8888);
	}

	@Override
	public void dispose() {
		background_load.dispose();
	}

}
