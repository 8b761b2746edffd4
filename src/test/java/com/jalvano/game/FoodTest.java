/*
 * Checks how Food steps through the kinds an animal eats, wrapping at both ends. Vegetables are
 * added for Animal.SLON only once Settings.zelenjavaOdklenjena is set, and never for Animal.LEV.
 */
package com.jalvano.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FoodTest {

    @Test
    public void foodWrapsWithinTheAnimalsKindsAndVegetablesComeOnceUnlocked() {
        Settings.zelenjavaOdklenjena = false;
        Food food = new Food();
        food.previous_food(Animal.ZIRAFA);
        assertEquals(Food.ST_HRANE - 1, food.getType());
        food.next_food(Animal.ZIRAFA);
        assertEquals(0, food.getType());

        Settings.zelenjavaOdklenjena = true;
        food.previous_food(Animal.SLON);
        assertEquals(Food.ST_HRANE + Food.ST_ZELENJAVE - 1, food.getType());
        food.next_food(Animal.SLON);
        assertEquals(0, food.getType());
        food.previous_food(Animal.LEV);
        assertEquals(Food.ST_HRANE - 1, food.getType());
        // FoodTest does not extend GameTest, so no @Before resets this static flag; it is cleared
        // here for the tests that follow.
        Settings.zelenjavaOdklenjena = false;
    }
}
