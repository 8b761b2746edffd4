/*
 * Moves obstacles down one pixel every 9 ms, adds one every 6 s and removes each when it reaches y
 * 1280. Each new obstacle gets one of two types and one of three lanes; zacniIgro clears the list
 * and places the first one at once.
 */
package com.jalvano.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WorldZirafko
{
	final static float    TICK_INITIAL =       0.009f; // inc na upu?anje
	static final float    TICK_DODAJ =         6.00f;
    float                 TICK_PADANJE = TICK_INITIAL;
    float                 TICK_DODAJANJE = TICK_DODAJ;
    float                 tickTime = 0;
	float                 tickTimeDodaj = 0;
	
	Random                 random = new Random();
    List<Food>             ovire = new ArrayList<Food>();
    
    public void update(float deltaTime, int zirafaX)
    {
    	tickTime += deltaTime;
    	tickTimeDodaj += deltaTime;
    	
    	while (tickTime > TICK_PADANJE) {
			tickTime -= TICK_PADANJE;
			znizajOvire(zirafaX);                                                        
		}
    	
    	while (tickTimeDodaj > TICK_DODAJANJE) {
			tickTimeDodaj -= TICK_DODAJANJE;
			dodajOviro();                                                        
		}
    }
	
	void znizajOvire(int zirafaX)
	{
		int oviraY;
		
		for (int x=0;x<ovire.size();x++) 
		{
			oviraY = ovire.get(x).getY() + 1;
			// A type 0 obstacle starting at y -221 needs 1501 steps, about 13.5 s, to reach 1280
			// and be removed.
			if (oviraY < 1280)
			{
				ovire.get(x).setY(oviraY);
			}
			else if(oviraY == 1280){
				ovire.remove(x--);
			}
			
		}
		
	}
	
	void dodajOviro()
	{
		int min = 0;
		int oviraX;
	    int type;
		
	    // one of three lanes, 265 pixels apart
	    oviraX = random.nextInt(3) + min;
	    // Lanes sit at x 0, 265 and 530; type 0 starts at y -221 and type 1 at -187.
	    oviraX *= 265;
	    type = random.nextInt(2) + min; 
	    
	    if(type == 0)
	    	ovire.add(new Food(oviraX, -221 , type));
	    else 
	    	ovire.add(new Food(oviraX, -187 , type));
	}
	
	public List<Food> getOvire() {
		return ovire;
	}
	
	public void zacniIgro() {
		// Obstacles of an earlier game go, and the first one appears right away instead of after
		// 6 s.
		ovire.clear();
		dodajOviro();
		tickTime = 0;
		tickTimeDodaj = 0;
	}
}
