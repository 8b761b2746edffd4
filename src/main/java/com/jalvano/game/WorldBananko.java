/*
 * Runs a falling-fruit game: fruit spawns at a random x at y 0, moves down one pixel per fall
 * period, and is scored when it reaches the mouth line inside a window around opicaX while the
 * mouth value is not 99. update also ages score popups, shortens the fall and spawn periods over
 * time and keeps the record. updateKonec plays a 5 s ending of fast type 0 fruit, then clears the
 * list and sets konecIgre; zacniIgro starts a round with 3 lives.
 */
package com.jalvano.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WorldBananko
{
	/**
	 * At 9 ms per pixel a fruit starting at y 0 needs 940 steps, about 8.5 s, to reach the catch
	 * height where y plus 110 equals 1050.
	 */
	final static float     TICK_INITIAL =       0.009f; // inc na upu?anje
	final static float     TICK_INITIAL_KONEC = 0.004f;
	static final float     TICK_DODAJ =         2.00f;
	static final float     TICK_DODAJ_KONEC =   0.07f;
	static final float     TICK_MEZIK   =       0.5f;
	static final float     TICK_TEZAVNOST =     7.00f;
	static final float     TICK_TEZAVNOST2 =    5.00f;
	static final float[]   TICK_INITIAL2 =      {1.0f, 3.0f, 5.0f, 2.0f};
    static final int	   YPozicijaUst = 1050;

	int                    superBanana;
	int                    mezik;
	float                  tickTime2 = 0;
	float                  tickTime = 0;
	float                  tickKonec = 0;
	float                  tickTimeDodaj = 0;
	float                  tickTezavnost = 0;
	float                  tickTezavnost2 = 0;
	float				   tickMezik = 0;
	int				       index = 0;
    int                    zivljenja;
    int                    rezultat;
    /**
     * Working copies of the start periods, lowered in update and restored only in konecIgre.
     */
    float                  TICK_PADANJE = TICK_INITIAL;
    float                  TICK_DODAJANJE = TICK_DODAJ;
	Random                 random = new Random();
	int				       rekord;
	int                    animacija;
	boolean                konecIgre;
    List<Food>             sadje = new ArrayList<Food>();
    List<Tocke>            tocke = new ArrayList<Tocke>();
	
	public WorldBananko()
	{
	    rekord = Settings.getRekordBanankoInt();
	}
	public void update(float deltaTime, int opicaX, int odprtaUsta)
	{
		tickTime += deltaTime;
		tickTimeDodaj += deltaTime;
		
		tickTezavnost += deltaTime;
		tickTezavnost2 += deltaTime;
		
		// Popups age by the whole accumulated time, before the loop subtracts it, and only on
		// frames where a fall step runs: with 0.012 s accumulated they age 0.012 s and one step
		// leaves 0.003 s.
		if(tickTime > TICK_PADANJE) // prave izprememnjam spremenljivko zato to
			preveriTocke(tickTime);
		while (tickTime > TICK_PADANJE) {
			tickTime -= TICK_PADANJE;
			znizajSadje(opicaX, odprtaUsta);                                                        
		}
		
		while (tickTimeDodaj > TICK_DODAJANJE) {
			dodajSadje(TICK_DODAJANJE);
			// One spawn in 20 takes away only half a period, so the next fruit comes early: at a 2
			// s period, 2.01 s drops to 1.01 s and the next spawn follows about 1 s later.
			if((random.nextInt(20)) == 1){
				tickTimeDodaj -= TICK_DODAJANJE/2;
			} else {
				tickTimeDodaj -= TICK_DODAJANJE;
			}
			                                                       
		}
		
		// Every 7 s the fall period drops by 0.4 ms while it stays above the ending's 4 ms. From
		// 9 ms that takes 12 steps, ending near 4.2 ms.
		if(tickTezavnost > TICK_TEZAVNOST) { 
			if(TICK_PADANJE-0.0004f > TICK_INITIAL_KONEC) // TU POVEČUJ TEŽAVNOST znizajSadje
				TICK_PADANJE-=0.0004f;
			tickTezavnost = 0;
		}
		
		// From 2 s, 43 cuts of 0.03 s every 5 s bring the spawn period to about 0.71 s after some
		// 215 s; resetting the counters to 0 drops any leftover time.
		if(tickTezavnost2 > TICK_TEZAVNOST2) {
			if(TICK_DODAJANJE-0.03f > 0.7f) // TU POVEČINJAŠ TEŽAVNOST dodajSadje
				TICK_DODAJANJE-=0.03f;
			tickTezavnost2 = 0;
		}
		
		if(rezultat > rekord) rekord = rezultat;
		
	}
	public void updateKonec(float deltaTime){
		tickTime += deltaTime;
		tickTimeDodaj += deltaTime;
		tickKonec += deltaTime;
		if(tickKonec > 5.0f)
		{
			if(!konecIgre)
			{
				konecIgre = true;
				sadje.clear();
			}
			
			tickMezik += deltaTime;
			while(tickMezik > TICK_MEZIK)
			{
				tickMezik -= TICK_MEZIK;
				if(mezik > 0)
				{
					povecajAnimacijo();	// animacija po znižanju života
					mezik--;
				}
			}
			updateMezik(deltaTime);	// pogledov izguba
			return;
		}		
		
		// For the first 5 s all fruit moves at 4 ms per pixel and a type 0 fruit is added every
		// 0.07 s, about 71 in total.
		while (tickTime > TICK_INITIAL_KONEC) {
			tickTime -= TICK_INITIAL_KONEC;
			znizajSadjeKonec();
		}
		
		while (tickTimeDodaj > TICK_DODAJ_KONEC) {
			tickTimeDodaj -= TICK_DODAJ_KONEC;
			dodajSadjeKonec();
		}

	}
	private void updateMezik(float deltaTime)
	{
		tickTime2 += deltaTime;
		
		while(tickTime2 > TICK_INITIAL2[index])
		{
			tickTime2 -= TICK_INITIAL2[index];
			mezik = 2;
			if(index == 3)
				index = 0;
			else
				index++;
		}
	}
	
	private void povecajAnimacijo() {
		if(animacija == 1)
			animacija = 0;
		else
			animacija = 1;
		
	}
	
	public void dodajSadje(float tick) 
	{
		int min = 0;
	    int type;
	    
	    int pozicijaX = random.nextInt(650) + min;
	    type = random.nextInt(8) + min; 
	    
	    // type 7 only passes on every eighth roll, otherwise it becomes type 0
	    if(type==7) {
	    	if(superBanana<7) {
	    		type=0;
	    		superBanana++;
	    	} else {
	    		superBanana=0;
	    	}
	    }
	    
		sadje.add(new Food(pozicijaX, 0 , type));
	}
	
public void dodajSadjeKonec() 
{
	int min = 0;
	int type;
	int pozicijaX = random.nextInt(650) + min;
	type = 0;
    
	sadje.add(new Food(pozicijaX, 0 , type));
}
	
	public List<Food> getSadje() {
		return sadje;
	}
	public List<Tocke> getTocke() {
		return tocke;
	}
	public int getZivljenje() {
		return zivljenja;
	}
	
	public void znizajSadjeKonec() {
		int sadjeY;
		
		for (int x=0;x<sadje.size();x++) 
		{
			sadjeY = sadje.get(x).getY() + 1;
			// Fruit here stops at y 1049 and is not removed; the list is cleared once the 5 s are
			// over.
			if (sadjeY < YPozicijaUst)
			{
				sadje.get(x).setY(sadjeY);
			}
			
		}
	}
	public void znizajSadje(int opicaX, int odprtaUsta) {
		int sadjeY;
		int sadjeX;
		int type;
		boolean pojedel = false;
		
		for (int x=0;x<sadje.size();x++) 
		{
			pojedel = false;
			sadjeY = sadje.get(x).getY() + 1;
			sadjeX = sadje.get(x).getX();
			type = sadje.get(x).getType();
			
			// With opicaX 300 the fruit centre, x plus 75, must lie strictly between 420 and 560,
			// so x from 346 to 484 is caught, and only on the step that reaches y 940.
			if (sadjeY+110==YPozicijaUst && sadjeX+75>(opicaX+120) && sadjeX+75<(opicaX+260) && odprtaUsta != 99) { //pojedena hrana
				
				// Type 0 scores 2, types 1 to 3 score 1, type 7 scores 30 and the rest cost 1
				// without going below 0; the last Tocke argument marks which case applied.
				if(type == 0) {
					if(Settings.getSoundEnabled())
						AssetSound.poje.play(75.0F);
					rezultat += 2;
					tocke.add(new Tocke(sadjeY,sadjeX,0));
				} else if(type == 1 || type == 2 || type == 3)
				{
					if(Settings.getSoundEnabled())
						AssetSound.poje.play(75.0F);
					rezultat += 1;
					tocke.add(new Tocke(sadjeY,sadjeX,1));
				} else if(type == 7)
				{
					if(Settings.getSoundEnabled())
						AssetSound.poje_bonus.play(75.0F);
					rezultat += 30;
					tocke.add(new Tocke(sadjeY,sadjeX,3));
				} else {
					if(Settings.getSoundEnabled())
						AssetSound.poje.play(75.0F);
					rezultat -= 1;
					tocke.add(new Tocke(sadjeY,sadjeX,2));
					if(rezultat <0)
						rezultat = 0;
				}
				pojedel = true;
				// Decrementing x makes the loop revisit the element that slid into this slot;
				// pojedel stops the code below from moving the element before it instead.
				sadje.remove(x--);
			}
			
			if (sadjeY<1090 && !pojedel) {
				sadje.get(x).setY(sadjeY);
			}
			
			
			// Types 4 to 6 are dropped at 1090 without cost; others cost one life and stay at
			// 1090, since the next step computes 1091, which fails both checks, so each is charged
			// once.
			if (sadjeY == 1090) {
				
			if(type == 4 || type == 5 || type == 6)
				sadje.remove(x--); //ni potreno daš življenja dol če je bomba
			else{
				zivljenja -= 1;
		
				sadje.get(x).setY(sadjeY);
				
				}
			
			}
		}
		
	}
	
	public String getRekord(){
		StringBuilder s = new StringBuilder(4);
		s.append(rekord);
		// Pads to four digits, so 37 becomes "0037"; five or more digits come back unchanged.
		while (s.length() < 4)
			s.insert(0, "0");
		return s.toString();
	}
	public int getRekordInt(){
		return rekord;
	}
	public String getRezultat(){
		StringBuilder s = new StringBuilder(4);
		s.append(rezultat);
		while (s.length() < 4)
			s.insert(0, "0");
		return s.toString();
	}
	public int getRezultatInt(){
		return rezultat;
	}
	public void konecIgre() {
		tickTime = 0;
		tickTimeDodaj = 0;
		sadje.clear();
		tocke.clear();
		TICK_PADANJE = TICK_INITIAL;
	    TICK_DODAJANJE = TICK_DODAJ;
	}
	public void zacniIgro() {
		
		rezultat = 0;
		dodajSadje(2.5f);
		zivljenja = 3;
		tickTime = 0;
		tickTimeDodaj = 0;
		tickKonec = 0;
		konecIgre = false;
	}
	public boolean getKonec() {
		return konecIgre;
	}
	void preveriTocke(float deltaTime)
	{
		for(int x = 0; x < tocke.size(); x++)
		{
			float prikazana = tocke.get(x).getPrikazana();
			if(prikazana > 0.8f)
			{
				tocke.remove(x--);
			}
			else
			{
			tocke.get(x).setPrikazana(prikazana+deltaTime);
			}
		}
	}
}
