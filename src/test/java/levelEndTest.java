/*
 * In one game paid for lives only, the level-1 next-level prompt is answered with * (its send
 * fails) or #; either ends the game on level 1, enters the score and returns through name entry to
 * the title.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class levelEndTest extends game {
	@Test
	public void poundOrAnUnpaidStarOnTheNextLevelPromptEndTheGame() {
		startPaid("SERVICE_CODE_LIVES");
		int[] keys = {Canvas.KEY_STAR, Canvas.KEY_POUND};
		for (int key : keys) {
			play();
			assertTrue(untilPrompt(2, 2000));
			int score = c.playerScore * 100;
			press(key);
			assertEquals(1, c.LEVEL);
			assertEquals(4, myCanv.GAME_MODE);
			assertEquals(score + "", c.hiscoreTable.getScore(c.hspos));
			for (int i = 0; i < 3; i++) press(Canvas.KEY_NUM7);
			press(Canvas.KEY_POUND);
			assertEquals(1, myCanv.GAME_MODE);
		}
	}
}
