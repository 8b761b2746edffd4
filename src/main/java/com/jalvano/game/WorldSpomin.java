/*
 * Holds the countdown and card grid of a pairing game: update lowers trajanje by one every 0.02 s
 * down to 0, and zacniIgro refills it to 702 and loads level 1. loadLevel makes a 3 by 2 grid with
 * 3 pairs below level 3 and a 4 by 4 grid with 8 pairs from then on.
 */
package com.jalvano.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WorldSpomin
{
	final static float TICK_INITIAL = 0.02f;
	float tickTime = 0;
	int trajanje;
	
	int level;
	int x;
	int y;
	int dolzina;
	int sirina;
	int velikost;
	int[][] polje;
	
	public WorldSpomin()
	{
		trajanje = 702;
	}
	
	public void update(float deltaTime)
	{
		tickTime += deltaTime;
		while (tickTime > TICK_INITIAL) {
			tickTime -= TICK_INITIAL;
			if(trajanje > 0)
				trajanje--;
		}
	}
	
	public void zacniIgro()
	{
		dolzina = 3;
		sirina = 3;
		trajanje = 702;
		level = 1;
		loadLevel(level);
	}

	public void loadLevel(int level)
	{
		
		if(level < 3)
		{
			x = 3;
			y = 2;
			velikost = 3;
		}
		else
		{
			x = 4;
			y = 4;
			velikost = 8;
		}
				
		int polje[][] = new int[x][y];
		
		
		// each value from 1 to velikost is added twice, then shuffled
		List<Integer> randoms = new ArrayList<Integer>();
        Random randomizer = new Random();
        int number;
        // i grows only when a new value is drawn, so the loop ends once every value from 1 to
        // velikost is in twice, filling exactly x times y slots, 6 or 16.
        for (int i = 0; i < velikost;)
        {
            number = randomizer.nextInt(velikost)+1;

            if (!randoms.contains(number))
            {
                randoms.add(number);
                randoms.add(number);
                i++;
            }
        }
        
        Collections.shuffle(randoms);
        
        int k = 0;
		for(int i = 0; i < x; i++)
		{
			for(int j = 0; j < y; j++)
			{
				polje[i][j] = randoms.get(k);
				k++;
			}
		}
		
		this.polje = polje;
		
	}
	
	public int getPoljeVrednost(int x, int y)
	{
		return polje[x][y];
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getTrajanje()
	{
		return trajanje;
	}
}
