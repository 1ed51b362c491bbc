/*
 * With no spare lives, # on the first hit's prompt ends the game: a score of at least 1000 goes to
 * name entry, and three 7s and # return to the title; once five 999900 entries fill the table, the
 * next end goes straight to the title.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class gameOverTest extends game {
	@Test
	public void aRankingScoreGoesToNameEntryElseToTheTitle() {
		start();
		c.gameLives = 0;
		play();
		assertEquals(0, c.playerLives);
		assertTrue(untilPrompt(1, 1000));
		int score = c.playerScore * 100;
		assertTrue(score >= 1000);
		press(Canvas.KEY_POUND);
		assertEquals(4, myCanv.GAME_MODE);
		assertEquals(score + "", c.hiscoreTable.getScore(c.hspos));
		for (int i = 0; i < 3; i++) press(Canvas.KEY_NUM7);
		press(Canvas.KEY_POUND);
		assertEquals(1, myCanv.GAME_MODE);
		// With a table it cannot enter, the game ends on the title with its music.
		for (int i = 0; i < 5; i++) c.hiscoreTable.checkForHiscore(999900);
		play();
		assertTrue(untilPrompt(1, 1000));
		press(Canvas.KEY_POUND);
		assertEquals(1, myCanv.GAME_MODE);
		assertEquals(-1, c.hspos);
		assertEquals("/aud/title.mid", song);
		assertEquals("999900", c.hiscoreTable.getScore(4));
	}
}
