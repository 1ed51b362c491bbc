/*
 * Enters names after one-life games: each letter starts at A, 4 and 6 step through a ring where -
 * sits between Z and A, and 7 confirms; the ranking SMS prompt then returns to the title with *
 * (unpaid) or # and leaves the table as entered.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class nameTest extends game {
	static String table() {
		String t = "";
		for (int i = 0; i < 5; i++) t += c.hiscoreTable.getScore(i) + c.hiscoreTable.getName(i) + " ";
		return t;
	}

	/** Plays a one-life game to its end and enters name with the given key presses. */
	static void enter(int[] keys) {
		c.gameLives = 0;
		play();
		untilPrompt(1, 1000);
		press(Canvas.KEY_POUND);
		assertEquals(4, myCanv.GAME_MODE);
		for (int k : keys) press(k);
		assertEquals(6, myCanv.GAME_MODE);
		assertEquals(3, myCanv.sms);
	}

	@Test
	public void lettersWrapAndTheRankingPromptLeavesTheTableAsEntered() {
		start();
		int l = Canvas.KEY_NUM4, r = Canvas.KEY_NUM6, f = Canvas.KEY_NUM7;
		enter(new int[] {l, l, f, r, f, r, r, r, l, f});
		// Worked: 4, 4 goes A, -, Z; 6 from A gives B; 6, 6, 6, 4 gives C.
		assertEquals("ZBC", c.hiscoreTable.getName(c.hspos));
		String entered = table();
		// The send fails here (unpaid), and the prompt still returns to the title.
		press(Canvas.KEY_STAR);
		assertEquals(1, myCanv.GAME_MODE);
		assertEquals(entered, table());
		enter(new int[] {l, l, r, f, f, f});
		assertEquals("-AA", c.hiscoreTable.getName(c.hspos));
		entered = table();
		press(Canvas.KEY_POUND);
		assertEquals(1, myCanv.GAME_MODE);
		assertEquals(entered, table());
	}
}
