/*
 * With life SMS paid, * on the first hit's prompt adds a life, resumes play and shows the ship at
 * once at x 64, and a frame later at y 128.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class hitPaidTest extends game {
	@Test
	public void aPaidSmsAddsALifeAndRespawnsTheShip() {
		startPaid("SERVICE_CODE_LIVES");
		play();
		assertTrue(untilPrompt(1, 1000));
		assertEquals(1, c.playerLives);
		press(Canvas.KEY_STAR);
		assertEquals(2, myCanv.GAME_MODE);
		assertEquals(2, c.playerLives);
		assertEquals(1, c.objects.objects[4][0].status);
		assertEquals(64, c.x);
		frame();
		assertEquals(128, c.y);
	}
}
