/*
 * Keeps the game's preferences, progress counters and unlock flags in static fields that any
 * screen reads and writes directly, and stores them as text. save and load move fourteen of those
 * fields to and from ".jalvano", one value per line in one fixed order, so the two methods must
 * change together. saveZivali and loadZivali do the same for the animal list in ".animal", one
 * semicolon-separated line per animal. loadZivali falls back to the defaults from loadZivaliPrvic
 * when the file holds too few animals. Fields outside those fourteen, such as generalSoundEnabled,
 * showAds, goBack and startPingvin, are written to neither file.
 */
package com.jalvano.game;

import android.util.Log;

import com.jalvano.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Game state lives in static fields shared by every screen. It is persisted to two files:
 * ".jalvano" holds these settings and ".animal" holds the animals.
 */
public class Settings {
	public static boolean soundEnabled = true;
	public static boolean musicEnabled = true;
	/**
	 * Master switch that getSoundEnabled and getMusicEnabled check before the individual flags; it
	 * is neither saved nor loaded.
	 */
	public static boolean generalSoundEnabled = true;
	/**
	 * save writes back the next value in the cycle 1, 2, 3, not the value held here.
	 */
	public static int first_page = 1;
	public static boolean goBack = true;
	public static boolean prvic = true;
	public static boolean showAds = true;
	public static int score;
	public static boolean notificationEnabled = true;
	public static int showAdsCount = 0;
	public static int stDniZapored = 1;
	public static String datumZadnjegaObiska = "01/01/2013";
	public static boolean prikaziNagrajevanje = false;


	/**
	 * Saved and loaded, unlike zacetekTusiranja on the next line, which neither save nor load
	 * touches.
	 */
	public static int zacetekSpanja = -1;
	public static int zacetekTusiranja = -1;

	public static boolean zelenjavaOdklenjena = false;
	public static boolean mesoOdklenjeno = false;
	public static boolean morskaOdklenjena = false;


	// rekordi za Bananko
	public static int rekordBananko = 0;


	static boolean startPingvin = false;

	List<Animal> zivali = new ArrayList<Animal>();

	/**
	 * Reads the fourteen lines in the order save writes them. Boolean.parseBoolean turns any text
	 * other than "true", including a missing line (null), into false. Integer.parseInt throws
	 * NumberFormatException on a missing or non-numeric line, and that ends the read: fields
	 * before the bad line take the file's values and the rest keep their current ones.
	 */
	public static void load(FileIO files) {

		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(files.readFile(".jalvano")));
			soundEnabled = Boolean.parseBoolean(in.readLine());
			musicEnabled = Boolean.parseBoolean(in.readLine());
			notificationEnabled = Boolean.parseBoolean(in.readLine());
			first_page = Integer.parseInt(in.readLine());
			prvic = Boolean.parseBoolean(in.readLine());
			score = Integer.parseInt(in.readLine());
			stDniZapored = Integer.parseInt(in.readLine());
			// Taken verbatim as one line; null if the file ends before this line.
			datumZadnjegaObiska = in.readLine();
			prikaziNagrajevanje = Boolean.parseBoolean(in.readLine());
			zacetekSpanja = Integer.parseInt(in.readLine());
			zelenjavaOdklenjena = Boolean.parseBoolean(in.readLine());
			mesoOdklenjeno = Boolean.parseBoolean(in.readLine());
			morskaOdklenjena = Boolean.parseBoolean(in.readLine());
			rekordBananko = Integer.parseInt(in.readLine());

		} catch (IOException ioe) {
			Log.i("Settings.load", "Napaka pri nalaganju datoteke za settings");
			ioe.printStackTrace();
		} catch (NumberFormatException nfe) {
			Log.i("Settings.load", "Napaka pri nalaganju datoteke za settings");
			nfe.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
	}


	/**
	 * Builds one Animal per line of ".animal". An IOException or NumberFormatException stops the
	 * loop and returns only the animals parsed up to that point, without the default fallback. A
	 * file with fewer than Animal.ST_ZIVALI lines instead yields the full default list.
	 */
	public static List<Animal> loadZivali(FileIO files) {
		BufferedReader in = null;
		List<Animal> zivali = new ArrayList<Animal>();
		try {
			in = new BufferedReader(new InputStreamReader(files.readFile(".animal")));
			int num = 0;
			while (true) {
				String line = in.readLine();
				if (line == null) {
					break;
				}

				// Fields that an older, shorter line lacks read as null: false, or costume -1.
				String[] podatki = Arrays.copyOf(line.split(";"), 11);

				boolean odklenjena = false;
				try {
					odklenjena = Boolean.parseBoolean(podatki[4]);
				} catch (ArrayIndexOutOfBoundsException e) {
				}

				// Field positions follow the order saveZivali writes: type, lakota, energija,
				// cistoca, unlock flag, costume, then costume1 to costume5. String.split drops
				// trailing empty fields, and Arrays.copyOf pads to 11 with null and cuts off any
				// extra fields. So "3;1;50;1;true" gives costume -1 and five false costume flags.
				// Fields 0 to 3 must be numbers, or parseInt throws.
				Animal obZival =
						new Animal(Integer.parseInt(podatki[0]), Integer.parseInt(podatki[1]),
								Integer.parseInt(podatki[2]), Integer.parseInt(podatki[3]), odklenjena,
								podatki[5] == null ? -1 : Integer.parseInt(podatki[5]), Boolean.parseBoolean(podatki[6]), Boolean
								.parseBoolean(podatki[7]), Boolean.parseBoolean(podatki[8]),
								Boolean.parseBoolean(podatki[9]), Boolean.parseBoolean(podatki[10]));

				num++;
				zivali.add(obZival);
			}
			// premalo zivali v datoteki: nalozi privzete
			if (num < Animal.ST_ZIVALI) {
				// Any count below Animal.ST_ZIVALI discards every parsed animal, so a short file
				// resets all animals to the defaults; more lines than ST_ZIVALI are all kept.
				zivali.clear();
				zivali = loadZivaliPrvic();

			}
		} catch (IOException ioe) {
			Log.i("Animal.load", "Napaka pri nalaganju datoteke za settings 1");
			ioe.printStackTrace();
		} catch (NumberFormatException nfe) {
			Log.i("Animal.load", "Napaka pri nalaganju datoteke za settings 2");
			nfe.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		return zivali;
	}


	/**
	 * Advances first_page before writing, so each call stores the next value in the cycle: 3
	 * becomes 1, 1 becomes 2, and any value other than 3 is simply incremented. The fourteen
	 * values go out in the order load reads them; an IOException is only printed.
	 */
	public static void save(FileIO files) {
		// first_page krozi med 1 in 3 ob vsakem shranjevanju
		if (first_page == 3) {
			first_page = 1;
		} else {
			first_page++;
		}

		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile(".jalvano")));
			out.write(Boolean.toString(soundEnabled));
			out.newLine();
			out.write(Boolean.toString(musicEnabled));
			out.newLine();
			out.write(Boolean.toString(notificationEnabled));
			out.newLine();
			out.write(Integer.toString(first_page));
			out.newLine();
			out.write(Boolean.toString(prvic));
			out.newLine();
			out.write(Integer.toString(score));
			out.newLine();
			out.write(Integer.toString(stDniZapored));
			out.newLine();
			out.write(datumZadnjegaObiska);
			out.newLine();
			out.write(Boolean.toString(prikaziNagrajevanje));
			out.newLine();
			out.write(Integer.toString(zacetekSpanja));
			out.newLine();
			out.write(Boolean.toString(zelenjavaOdklenjena));
			out.newLine();
			out.write(Boolean.toString(mesoOdklenjeno));
			out.newLine();
			out.write(Boolean.toString(morskaOdklenjena));
			out.newLine();
			// No newline follows the last value; readLine still returns it as the final line.
			out.write(Integer.toString(rekordBananko));

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}


	/**
	 * Writes one line per animal, with eleven semicolon-separated fields in the positions
	 * loadZivali parses. A field added here needs a matching position there and a larger copyOf
	 * length.
	 */
	public static void saveZivali(FileIO files, List<Animal> zivali) {
		BufferedWriter out = null;

		try {
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile(".animal")));
			for (int i = 0; i < zivali.size(); i++) {
				String podatki =
						zivali.get(i).type + ";" + zivali.get(i).lakota + ";" + zivali.get(i).energija + ";" + zivali
								.get(i).cistoca + ";" + zivali.get(i).isOdklenjena() + ";" + zivali.get(i).getCostume()
								+ ";" + zivali.get(i).isCostume1() + ";" + zivali.get(i).isCostume2() + ";" + zivali
								.get(i).isCostume3() + ";" + zivali.get(i).isCostume4() + ";" + zivali.get(i)
								.isCostume5();
				out.write(podatki);
				out.newLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}


	/**
	 * Builds Animal.ST_ZIVALI animals, passing each index where loadZivali passes the saved type.
	 * Indices 0, 1 and 2 start unlocked and every later one starts locked. Each starts with lakota
	 * 1, energija 50, cistoca 1, costume -1 and all costume flags false.
	 */
	public static List<Animal> loadZivaliPrvic() {
		List<Animal> zivali = new ArrayList<Animal>();

		for (int i = 0; i < Animal.ST_ZIVALI; i++) {
			boolean odklenjena = true;
			if (i > 2) {
				odklenjena = false;
			}
			Animal obZival = new Animal(i, 1, 50, 1, odklenjena, -1, false, false, false, false, false);
			zivali.add(obZival);
		}
		Log.d("Load.zivali", "load zivali prvic");
		return zivali;
	}


	/**
	 * Returns false whenever generalSoundEnabled is off, whatever soundEnabled holds.
	 */
	public static boolean getSoundEnabled() {
		if (!generalSoundEnabled) {
			return false;
		}

		return soundEnabled;
	}


	/**
	 * Same master-switch rule as getSoundEnabled, applied to musicEnabled.
	 */
	public static boolean getMusicEnabled() {
		if (!generalSoundEnabled) {
			return false;
		}

		return musicEnabled;
	}


	public static boolean isShowAds() {
		return showAds;
	}


	public static void setShowAds(boolean showAds) {
		Settings.showAds = showAds;
	}


	public static int getScore() {
		return score;
	}


	public static void setScore(int score) {
		Settings.score = score;
	}


	/**
	 * Left-pads score with zeros to at least five characters: 42 gives "00042", while 123456 stays
	 * as it is.
	 */
	public String getScoreString() {
		StringBuilder s = new StringBuilder(4);
		s.append(score);

		while (s.length() < 5) {
			s.insert(0, "0");
		}

		return s.toString();
	}


	public static int getShowAdsCount() {
		return showAdsCount;
	}


	public static void setShowAdsCount(int showAdsCount) {
		Settings.showAdsCount = showAdsCount;
	}


	public static int getStDniZapored() {
		return stDniZapored;
	}


	public static void setStDniZapored(int stDniZapored) {
		Settings.stDniZapored = stDniZapored;
	}


	public static String getDatumZadnjegaObiska() {
		return datumZadnjegaObiska;
	}


	public static void setDatumZadnjegaObiska(String datumZadnjegaObiska) {
		Settings.datumZadnjegaObiska = datumZadnjegaObiska;
	}


	public static boolean isPrikaziNagrajevanje() {
		return prikaziNagrajevanje;
	}


	public static void setPrikaziNagrajevanje(boolean prikaziNagrajevanje) {
		Settings.prikaziNagrajevanje = prikaziNagrajevanje;
	}


	public static int getRekordBanankoInt() {
		return rekordBananko;
	}


	public static void setRekordBananko(int r) {
		Settings.rekordBananko = r;
	}


	public static boolean isStartPingvin() {
		return startPingvin;
	}


	public static void setStartPingvin(boolean b) {
		startPingvin = b;
	}

}
