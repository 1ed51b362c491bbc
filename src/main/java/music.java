/*
 * Plays MIDI through two players: slot 0 for looping music and slot 1 for a sound that plays once.
 * Sound starts disabled; activate starts slot 0 and allows play, and deActivate stops it. Every
 * call swallows exceptions, so using an empty slot does nothing.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

class music {

	Player [] mp = new Player [] {null, null};
	VolumeControl vc;
	boolean notActive;	
	
	public music() {
		notActive = true; //sound off until activated
	}
	/**
	 * Replacing a loaded slot stops and closes the old player first; realize and prefetch make the
	 * new one ready before start is called.
	 */
	public void load(int which, String file) {
		try {
				InputStream is = 
					getClass().getResourceAsStream(file);
				if (mp[which]==null) {
					mp[which]=Manager.createPlayer (is,"audio/midi");
				} else {
					mp[which].stop();
					mp[which].close();
					mp[which]=null;
					mp[which]=Manager.createPlayer (is,"audio/midi");
				}
				mp[which].realize();
				mp[which].prefetch();
				if (which==0)
					mp[which].setLoopCount(28);
				else
					mp[which].setLoopCount(1);
			   } catch (Exception e) {
					}
	}
	public void play(int times) { 
				if (notActive) return; //no sound is allowed
				try {
					mp[0].stop();
				} catch (Exception e) {
					}	
				try {
					mp[0].setLoopCount(times);
					mp[0].start();
				} catch (Exception e) {
				
				}
	}
	public void stop(int which) {
				try {
					mp[which].stop();
					mp[which].close();
					mp[which]=null;
				} catch (Exception e) {
					}		
	}
	public void close() {
				try {
					mp[0].stop();
				} catch (Exception e) {
					}
				// Close sits in its own try so that slot 0 is still closed when stop fails.
				try {
					mp[0].close();
					mp[0]=null;
				} catch (Exception e) {
					}				
				try {
					mp[1].stop();
					mp[1].close();
					mp[1]=null;
				} catch (Exception e) {
					}												
	}
	
	public void activate() { //turns on sound
				try {			
					mp[0].start();
				} catch (Exception e) {
					}			
				notActive = false;
	}	
	public void deActivate() { //turns off sound
				try {			
					mp[0].stop();
				} catch (Exception e) {
					}
				notActive = true;
	}	
}
