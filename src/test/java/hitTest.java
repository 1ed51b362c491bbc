/*
 * Unpaid, each hit opens the life prompt with one life fewer; # or an unpaid * resumes with the
 * ship entering again, until lives reach -1 and * ends the game back on level 1.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class hitTest extends game {
	@Test
	public void hitsCostLivesAndTheUnpaidPromptGoesOnUntilNoneRemain() {
		start();
		play();
		assertEquals(2, c.playerLives);
		assertTrue(untilPrompt(1, 1000));
		assertEquals(1, c.playerLives);
		assertEquals(0, c.objects.objects[4][0].status);
		press(Canvas.KEY_POUND);
		assertEquals(2, myCanv.GAME_MODE);
		assertEquals(1, c.objects.objects[4][0].status);
		// Resuming restarts the entry: mainEnterMode is back at memTime and the ship starts at y
		// 160.
		assertEquals(c.objects.memTime, c.objects.mainEnterMode);
		assertEquals(160, c.y);
		// # in play opens the same prompt without a hit; the unpaid * goes on.
		press(Canvas.KEY_POUND);
		assertTrue(untilPrompt(1, 1));
		press(Canvas.KEY_STAR);
		assertEquals(2, myCanv.GAME_MODE);
		assertEquals(1, c.playerLives);
		assertTrue(untilPrompt(1, 1000));
		assertEquals(0, c.playerLives);
		press(Canvas.KEY_POUND);
		assertEquals(2, myCanv.GAME_MODE);
		assertTrue(untilPrompt(1, 1000));
		assertEquals(-1, c.playerLives);
		press(Canvas.KEY_STAR);
		assertTrue(myCanv.GAME_MODE == 1 || myCanv.GAME_MODE == 4);
		assertEquals(1, c.LEVEL);
	}
}
