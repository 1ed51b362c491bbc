/*
 * pauseApp freezes the intro timer while frames are painted; pressing 7 or the phone's startApp
 * resumes it, so each ten frames afterwards add exactly ten.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class pauseTest extends game {
	@Test
	public void pauseFreezesAndFireOrThePhonesResumeGoesOn() {
		start();
		frames(5);
		m.pauseApp();
		int t = c.introTimer;
		frames(10);
		assertEquals(t, c.introTimer);
		c.keyPressed(Canvas.KEY_NUM7);
		while (c.pause) Thread.yield();
		c.keyReleased(Canvas.KEY_NUM7);
		frames(10);
		assertEquals(t + 10, c.introTimer);
		// The phone resumes a paused MIDlet through startApp.
		m.pauseApp();
		frames(10);
		m.startApp();
		frames(10);
		assertEquals(t + 20, c.introTimer);
	}
}
