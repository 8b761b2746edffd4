/*
 * Runs a two-state screen on top of the shared World: a start state that draws a background and a
 * play button, and a play state that shows a shrinking time bar over a grid of card images. Every
 * update first advances World, sleeping or awake, and then hands the frame's touches to the
 * handler for the current state; present picks its drawing method the same way. resume loads the
 * five pixmaps and reloads the animal list from storage, and pause writes settings and the animal
 * list back.
 */
package com.jalvano.game;

import com.jalvano.framework.FileIO;
import com.jalvano.framework.Game;
import com.jalvano.framework.Graphics;
import com.jalvano.framework.Input;
import com.jalvano.framework.Pixmap;
import com.jalvano.framework.Screen;

import java.util.List;

public class SpominScreen extends Screen
{
        /**
         * The screen starts in Zacetek; update and present only have branches for Zacetek and
         * Igra, so in the other two states nothing would be updated or drawn.
         */
        GameState state = GameState.Zacetek;
        private Pixmap gumbIgraj;
        private Pixmap background;
        private Pixmap bar;
        private Pixmap barCas;
        private Pixmap kartica;
        World world;
        WorldSpomin worldSpomin;
        int backScreen;
 
        public SpominScreen(Game game, World world, int backScreen)
        {
                super(game);
                this.world = world;
                worldSpomin = new WorldSpomin();
                this.backScreen = backScreen;
        }
 
        @Override
        public void update(float deltaTime)
        {
                // World keeps running its timers while this screen is shown, taking the sleeping
                // path when its flag is set and the normal path otherwise.
                if(world.isSleeping())
                {
                        world.updateSleeping(deltaTime);   
                }
                else
                {
                        world.update(deltaTime);
                }
                List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
                game.getInput().getKeyEvents();
 
                int len = touchEvents.size();
                for (int i = 0; i < len; i++)
                {
                        Input.TouchEvent event = touchEvents.get(i);	
                }
 
                if (state == GameState.Zacetek){
                        updateZacetek(touchEvents, deltaTime);
                }
                else if (state == GameState.Igra){
                        updateIgraj(touchEvents, deltaTime);
                }
        }
      
        public void updateZacetek(List<Input.TouchEvent> touchEvents, float deltaTime)
        {
                int len = touchEvents.size();
                for (int i = 0; i < len; i++)
                {
                        Input.TouchEvent event = touchEvents.get(i);
                        if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                                // The Play hit box covers x 200..660 and y 440..600. The break
                                // means only the first matching touch in a frame starts the game.
                                if(inBounds(event, 200, 440, 460, 160))
                                {
                                        if(Settings.getSoundEnabled())
                                                AssetSound.click.play(75.0f);
                                        // From the next update on, frames go to updateIgraj;
                                        // zacniIgro refills the timer to 702 and builds the level
                                        // 1 grid before the first timed step.
                                        state = GameState.Igra;
                                        Settings.setShowAds(false);
                                    	worldSpomin.zacniIgro();
                                        break;
                                }
 
                        }
                }
        }
        public void updateIgraj(List<Input.TouchEvent> touchEvents, float deltaTime)
        {
        	// Touches are not handled in this state; each frame only moves the countdown along.
        	worldSpomin.update(deltaTime);
        }
 
 
 
 
        @Override
        public void present(float deltaTime)
        {
                Graphics g = game.getGraphics();
                if (state == GameState.Zacetek)
                {
                        presentZacetek(g, deltaTime);
                }
                if (state == GameState.Igra)
                {
                        presentIgra(g, deltaTime);
                }
        }
        public void presentZacetek(Graphics g, float deltaTime)
        {
                g.drawPixmap(background, 0, 0);
                g.drawPixmap(gumbIgraj, 170, 430);
        }
        public void presentIgra(Graphics g, float deltaTime)
        {
                g.drawPixmap(background, 0, 0);
                g.drawPixmap(bar, 45, 100);
                // The second bar is cropped to trajanje pixels wide and 44 high, so it starts 702
                // pixels wide and loses one pixel every 0.02 s, emptying in about 14 s.
                g.drawPixmap(barCas, 49, 103, 0, 0, worldSpomin.getTrajanje(), 44);
                
                // Level 1 has getX 3 and getY 2, so cards are drawn with left edges 160 and 460
                // and top edges 300, 600 and 900.
                for(int x = 0; x < worldSpomin.getX(); x++)
                {
                	for(int y = 0; y < worldSpomin.getY(); y++)
                	{
                			//x&y switched
                			g.drawPixmap(kartica, (y*300) + 160, (x*300) + 300);              			
                	}              	
                }
        }
 
        @Override
        public void pause()
        {
                // Saving on every pause lets resume rebuild the animal list from the file.
                FileIO file = game.getFileIO();
                Settings.save(file);
                Settings.saveZivali(file, world.getZivali());
        }
 
        @Override
        public void resume()
        {
                Graphics g = game.getGraphics();
                // Each pixmap is only loaded while its field is null, so later resumes reuse it;
                // dispose relies on these loads, as the fields are set nowhere else.
                if(background == null) background = g.newPixmap("spomin_ozadje.png", Graphics.PixmapFormat.RGB565);
                if(bar == null) bar = g.newPixmap("spomin_bar1.png", Graphics.PixmapFormat.RGB565);
                if(barCas == null) barCas = g.newPixmap("spomin_bar2.png", Graphics.PixmapFormat.RGB565);
                if(gumbIgraj == null) gumbIgraj = g.newPixmap("play_bananko.png", Graphics.PixmapFormat.RGB565);
                if(kartica == null) kartica = g.newPixmap("spomin_kartica.png", Graphics.PixmapFormat.RGB565);
                // The animal list in World is replaced by the stored copy on every resume,
                // including the first.
                world.setZivali(Settings.loadZivali(game.getFileIO()));
        }
 
        @Override
        public void dispose()
        {
                background.dispose();
                bar.dispose();
                barCas.dispose();
                gumbIgraj.dispose();
                kartica.dispose();
        }
 
        private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
        int height) {
                // Bounds are strict on all sides. With x=200 and width 460, only 201..658 counts
                // as a hit.
                if(event.x > x && event.x < x + width - 1 && event.y > y && event.y
                < y + height - 1) return true;
                else return false;
        }
       
        /**
         * Flips the general sound flag; turning it off stops music that is playing, and turning it
         * on starts music only when music is enabled. The click check runs after the flip, so any
         * use getSoundEnabled makes of the flag sees its new value.
         */
        private void setGeneralSound()
        {
        	Settings.generalSoundEnabled = !Settings.generalSoundEnabled;
        	if(!Settings.generalSoundEnabled)
        	{
        		if(AssetSound.music.isPlaying())
        			AssetSound.music.stop();
        	}
        	else 
        	{
        		if(Settings.getMusicEnabled())
    				AssetSound.music.play();
        	}
        	if(Settings.getSoundEnabled())
				AssetSound.click.play(75.0f);
        }
       
        enum GameState {
            Igra,
            Zacetek,
            Konec,
            Pavza,
    }
}
