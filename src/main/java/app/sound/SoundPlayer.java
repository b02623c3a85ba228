/*
 * Loads one media player per named resource when constructed and applies the shared volume to all
 * of them. Each player is realized and prefetched during loading, so a later start does not have
 * to do that work first. playSound plays one sound at a time: it stops every player before
 * starting the chosen one. It does nothing when sound is off or when that sound is already
 * playing. A slot whose load threw stays null, and applyVolume and stopSounds skip such slots.
 */
package app.sound;

import java.io.InputStream;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer 
					{
	/**
	 * Each index holds the player built from names[i] and types[i]; playSound takes these same
	 * indices.
	 */
	private Player[] players;
	
	/**
	 * Passed to VolumeControl.setLevel, which uses a 0 to 100 scale; changing the field has no
	 * effect until applyVolume runs again.
	 */
	public int volume = 100;
	public boolean soundOn = true;
	
	public SoundPlayer(String[] names, String[] types) 
	{			
						
		loadSounds(names, types);			
	}
	
	private void loadSounds(String[] names, String[] types)
	{	
			
		// The array is sized from names alone. If types is shorter, the missing types[i] throws
		// inside the try, and that slot stays null like any other failed load.
		players = new Player[names.length];
												
		for (int i = 0; i < names.length; i++)
		{
			try
			{																
				// Relative names resolve against this class's package, so names should start with
				// '/'.
				InputStream stream = getClass().getResourceAsStream(names[i]);				
					
				players[i] = Manager.createPlayer(stream, types[i]);					
				// realize followed by prefetch brings the player to the PREFETCHED state, so the
				// later start() call only has to begin playback.
				players[i].realize();				
				players[i].prefetch();									
			}
			catch(Exception e)
			{
				System.out.println("Exception:SoundPlayer:SoundPlayer(String[],String[]) : 'index' : " + i + " : " + e);
			}
		}	
		
		// Runs once after all loads, so players that loaded get the current volume and null slots
		// are skipped.
		applyVolume();					
	}
	
	public final void playSound(int index)
	{
		try
		{			
			if (index < 0 || index >= players.length)
			{
				System.out.println("Exception:SoundPlayer:playSound(int) : 'index' : " + index + " : " + "Sound Not Found");
				return;
			}
			
			// A sound that is already playing keeps running instead of restarting from the
			// beginning.
			if (players[index].getState() == Player.STARTED)
			{
				return;
			}
			
			if (!soundOn) return;
			
			// Stopping every player first keeps at most one sound playing. This includes the one
			// about to start, which is not STARTED at this point.
			stopSounds();
				
			players[index].start();		
		}	
		catch(Exception e)
		{
			System.out.println("Exception:SoundPlayer:playSound(int) : 'index' : " + index + " : " + e);
		}	
	}		
	
	public final void applyVolume()
	{
		try
		{
			for (int i = 0; i < players.length; i++)
			{
				if (players[i] == null) continue;
							
				// If getControl returns null for a player, the call below throws. The catch then
				// ends the whole loop, and later players keep their old level.
				VolumeControl vc = (VolumeControl) ((Controllable) players[i]).getControl("VolumeControl");	        		        		        
				vc.setLevel(volume);						
			} 		   			
		}
		catch(Exception e)
		{
			System.out.println("Exception:SoundPlayer:setAllVolumes(int) : " + e);
		}	  
	}			
	
	public final void stopSounds()
	{
		try
		{			
			for (int i = 0; i < players.length; i++)
			{
				if (players[i] == null) continue;
				players[i].stop();			
			} 		   			
		}
		catch(Exception e)
		{
			System.out.println("Exception:SoundPlayer:stopSounds() : " + e);
		}	
	}	
}
