/*
 * Writes Settings and the animal list through the game's FileIO and reads them back. Settings keep
 * their values except the start page. The animal loader falls back to nine defaults when there are
 * too few lines, returns nothing for a line it can't parse, and accepts five-field lines with
 * costume -1.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvano.framework.FileIO;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class SaveLoadTest extends GameTest {

    @Test
    public void settingsRoundTripWithTheNextStartPage() {
        launch();
        FileIO files = game.getFileIO();
        Settings.score = 1234;
        Settings.first_page = 3;
        Settings.datumZadnjegaObiska = "02/03/2026";
        Settings.zacetekSpanja = 42;
        Settings.zelenjavaOdklenjena = true;
        Settings.rekordBananko = 77;
        Settings.save(files);
        // save itself sets first_page back to 1, and 1 is also what load reads back.
        assertEquals(1, Settings.first_page);
        // Clears the static fields, so the asserts below see only what load reads.
        resetSettings();
        Settings.load(files);
        assertEquals(1234, Settings.getScore());
        assertEquals(1, Settings.first_page);
        assertEquals("02/03/2026", Settings.getDatumZadnjegaObiska());
        assertEquals(42, Settings.zacetekSpanja);
        assertTrue(Settings.zelenjavaOdklenjena);
        assertEquals(77, Settings.getRekordBanankoInt());
    }

    @Test
    public void animalsRoundTripAndAShortFileFallsBackToTheNineDefaults() throws IOException {
        launch();
        FileIO files = game.getFileIO();
        List<Animal> zivali = Settings.loadZivaliPrvic();
        Animal lion = zivali.get(Animal.LEV);
        lion.odklenjena = true;
        lion.lakota = 60;
        lion.costume = 1;
        lion.costume2 = true;
        Settings.saveZivali(files, zivali);
        Animal loaded = Settings.loadZivali(files).get(Animal.LEV);
        assertTrue(loaded.isOdklenjena());
        assertEquals(60, loaded.getLakota());
        assertEquals(1, loaded.getCostume());
        assertTrue(loaded.isCostume2());
        assertFalse(loaded.isCostume1());

        // With only three animals saved, loading gives the nine defaults instead, with the lion
        // locked again.
        Settings.saveZivali(files, zivali.subList(0, 3));
        List<Animal> fallback = Settings.loadZivali(files);
        assertEquals(9, fallback.size());
        assertFalse(fallback.get(Animal.LEV).isOdklenjena());

        try (OutputStream out = files.writeFile(".animal")) {
            // An x among the fields makes the load return an empty list rather than defaults.
            out.write("0;1;50;1;true;x;false;false;false;false;false\n".getBytes());
        }
        assertTrue(Settings.loadZivali(files).isEmpty());

        try (OutputStream out = files.writeFile(".animal")) {
            for (int type = 0; type < Animal.ST_ZIVALI; type++)
                out.write((type + ";1;50;1;true\n").getBytes());
        }
        List<Animal> older = Settings.loadZivali(files);
        assertEquals(9, older.size());
        assertTrue(older.get(Animal.LEV).isOdklenjena());
        assertEquals(-1, older.get(Animal.LEV).getCostume());
    }
}
