/*
 * Drives World with elapsed seconds and checks the Animal objects in the list passed to setZivali,
 * so World is expected to change those same objects rather than copies.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorldTest {

    @Test
    public void everyTwoHundredSeventySecondsAllAnimalsGetHungryDirtyAndTiredWithinTheirBounds() {
        World world = new World();
        List<Animal> zivali = Settings.loadZivaliPrvic();
        world.setZivali(zivali);
        zivali.get(Animal.ZEBRA).lakota = 100;
        zivali.get(Animal.ZEBRA).cistoca = 100;
        // 269 seconds is still below the 270-second step, so lakota stays at 100.
        world.update(269f);
        assertEquals(100, zivali.get(Animal.ZEBRA).getLakota());
        // The total reaches 270.1 seconds, one full step: zebra lakota goes from 100 to 96 and
        // cistoca from 100 to 98.
        world.update(1.1f);
        for (Animal animal : zivali) {
            assertEquals(49, animal.getEnergija());
        }
        assertEquals(96, zivali.get(Animal.ZEBRA).getLakota());
        assertEquals(98, zivali.get(Animal.ZEBRA).getCistoca());
        assertEquals(1, zivali.get(Animal.ZIRAFA).getLakota());
        assertEquals(1, zivali.get(Animal.ZIRAFA).getCistoca());

        world.setSleeping(true);
        // 540.2 seconds spans two whole steps while sleeping.
        world.updateSleeping(2 * 270.1f);
        assertEquals(67, zivali.get(Animal.LEV).getEnergija());
    }

    @Test
    public void aStarvingAnimalsEyesMove() {
        World world = new World();
        world.setZivali(Settings.loadZivaliPrvic());
        // Even a 0.05-second update is expected to make getPremikOci return 4.
        world.update(0.05f);
        assertEquals(4, world.getAnimal().getPremikOci());
    }
}
