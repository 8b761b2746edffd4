/*
 * Runs the settings screen. Each frame it keeps advancing the shared World, turns touch releases
 * inside fixed rectangles into toggles of the sound, music and notification flags in Settings, and
 * returns to MainMenuScreen on the close button or the back key. present draws each control as its
 * on or off image from those same flags, so a change shows on the next frame. pause writes both
 * Settings files, and resume loads the images and reads the animals back into the world.
 */
package com.jalvano.game;

import com.jalvano.framework.Game;
import com.jalvano.framework.Graphics;
import com.jalvano.framework.Input;
import com.jalvano.framework.Pixmap;
import com.jalvano.framework.Screen;

import java.util.List;

public class SettingsScreen extends Screen {
    private Pixmap button_settings_on;
    private Pixmap button_settings_off;
    private Pixmap buttons_music;
    private Pixmap buttons_blue; 
    private Pixmap background_settings;
	private Pixmap button_mali_off;


	World world;

	
	public SettingsScreen(Game game, World world) {
		super(game);
		this.world = world;
		// Every time this screen is built, ads are turned back on.
		Settings.setShowAds(true);
	}

	@Override
	public void update(float deltaTime) {
		// The world keeps simulating while settings are open, using updateSleeping when it is
		// asleep.
		if(world.isSleeping())
			world.updateSleeping(deltaTime);
		else
			world.update(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Close button at the top right; the same rectangle is where present draws its
				// image.
				if (inBounds(event, 690, 0, 110, 105)) {
					if (Settings.getSoundEnabled()) {
						AssetSound.click.play(75.0F);
					}
					game.setScreen(new MainMenuScreen(game, world));
				}
				
				// The off-state area (545 to 745) is wider than the on-state one (595 to 710) and
				// contains it, so the else-if keeps one touch from switching sound on and straight
				// back off.
				if (inBounds(event, 545, 594, 200, 105) && Settings.soundEnabled == false) {
	        		
	        			// Checked before the flag flips, so switching sound on is silent and only
	        			// switching it off clicks.
	        			if (Settings.getSoundEnabled()) {
							AssetSound.click.play(75.0F);
						}
	                	Settings.soundEnabled = !Settings.soundEnabled; 
	                		        		
	        	}else if(inBounds(event, 595, 594, 115, 105) && Settings.soundEnabled==true){
	        		
	        		
	        			if (Settings.getSoundEnabled()) {
							AssetSound.click.play(75.0F);
						}
	        			Settings.soundEnabled = !Settings.soundEnabled;
	        		
	        		
	        	} 
	        	

	        	// Switching music on stops any playback before play, so the track restarts;
	        	// neither branch consults generalSoundEnabled.
	        	if(inBounds(event, 545, 398, 200, 105) && Settings.musicEnabled == false ){
	
	                if(AssetSound.music.isPlaying())
	                    AssetSound.music.stop();
	                AssetSound.music.play();
	                Settings.musicEnabled= true;
	                
	        	}else if(inBounds(event, 595, 398, 115, 105) && Settings.musicEnabled==true){
	              
	                if(AssetSound.music.isPlaying())
	    				AssetSound.music.stop(); 
	                Settings.musicEnabled= false;
	        		
	        	}
	        	// Same overlapping-area pattern, 250 to 535 while off and 290 to 510 while on;
	        	// both branches click whenever sound is enabled.
	        	if(inBounds(event, 250, 940, 285, 145) && Settings.notificationEnabled == false ){
	        		Settings.notificationEnabled = !Settings.notificationEnabled;
	        		if (Settings.getSoundEnabled()) {
						AssetSound.click.play(75.0F);
	        		}
	        		
	        	}else if(inBounds(event, 290, 940, 220, 145) && Settings.notificationEnabled==true){
	        		
				if (Settings.getSoundEnabled()) {
					AssetSound.click.play(75.0F);
				}
				Settings.notificationEnabled = !Settings.notificationEnabled;
	        		
	        }
	      }
	     	    
	   }
		
		int len2 = keyEvents.size();
	      for(int i = 0; i < len2; i++) {
	          Input.KeyEvent event = keyEvents.get(i);
	          if(event.type == Input.KeyEvent.KEY_DOWN) {
	              if(event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
	            	  // goBack is cleared only for the back key, not for the close button; the
	            	  // break skips any remaining key events.
	            	  Settings.goBack = false;
	            	  game.setScreen(new MainMenuScreen(game, world ));
	                  break;
	              }
	          }
	   }
	}

	/**
	 * Both ends are exclusive and the far edges lose one more pixel: for x 690 and width 110,
	 * event.x from 691 to 798 counts as inside.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y,
			int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		 g.drawPixmap(background_settings, 0, 0);
	     // Draws a 110 by 105 piece of buttons_blue, matching the size of the close-button touch
	     // area.
	     g.drawPixmap(buttons_blue, 690, 0 ,220, 0 ,110 , 105);
	     // Off images sit at the left edge of the wider off-state touch area, and on images at the
	     // narrower on-state one.
	     if(Settings.musicEnabled == false ){
	         g.drawPixmap(button_mali_off, 545, 398);
	     }
	     else{
	         g.drawPixmap(buttons_music, 595, 387);	
	     }
	     if(Settings.soundEnabled == false ){
	         g.drawPixmap(button_mali_off, 545, 594);
	     }
	     else{
	         g.drawPixmap(buttons_music, 595, 587);
	     }

	     if(Settings.notificationEnabled == false ){
	         g.drawPixmap(button_settings_off, 250, 940);
	     }
	     else{
	         g.drawPixmap(button_settings_on, 290, 940);
	     }
        }

	@Override
	public void pause() {
		// Saves on every pause, which also advances Settings.first_page.
		Settings.save(game.getFileIO());
		Settings.saveZivali(game.getFileIO(), world.getZivali() );
		
	}

	@Override
	public void resume() {
    	Graphics g = game.getGraphics();
    	// Each image loads only while its field is null, so repeated resumes reuse it.
    	if (background_settings == null)
    	{
    		 background_settings = g.newPixmap("background_settings.png",
    				Graphics.PixmapFormat.RGB565);
    	} 
   	 	if (button_settings_on == null)
    	{
   		 button_settings_on = g.newPixmap("on.png",
   				Graphics.PixmapFormat.RGB565);
    	} 
   	 	if (button_settings_off == null)
    	{
    		button_settings_off = g.newPixmap("off.png",
    				Graphics.PixmapFormat.RGB565);
    	} 
   	 	if (buttons_music == null)
    	{
    		buttons_music = g.newPixmap("buttons_music.png",
    				Graphics.PixmapFormat.RGB565);
    	} 
   	 	if (buttons_blue == null)
    	{
    		buttons_blue = g.newPixmap("buttons_blue.png",
    				Graphics.PixmapFormat.RGB565);
    	} 
        if (button_mali_off == null)
        {
        	button_mali_off = g.newPixmap("off_mali.png",
    				Graphics.PixmapFormat.RGB565);
        } 
        // Replaces the world's animals with what ".animal" holds, or with the defaults when it
        // holds too few.
        world.setZivali(Settings.loadZivali(game.getFileIO()));
		
	}

	@Override
	public void dispose() {
		 // Relies on resume having loaded every image; a field still null here would throw
		 // NullPointerException.
		 background_settings.dispose();
	     button_settings_on.dispose();
	     button_settings_off.dispose();
	     buttons_music.dispose();
	     buttons_blue.dispose();
	     button_mali_off.dispose();
	}
}
