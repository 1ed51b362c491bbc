/*
 * * during play ends the MIDlet: its thread stops and the emulator drops it, while keepJvm keeps
 * the test JVM running.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class quitTest extends game {
	@Test
	public void starInPlayQuitsTheGame() throws Exception {
		start();
		keepJvm();
		play();
		frames(5);
		press(Canvas.KEY_STAR);
		m.myThread.join(5000);
		assertFalse(m.myThread.isAlive());
		assertNotSame(m, MIDletBridge.getCurrentMIDlet());
	}
}
