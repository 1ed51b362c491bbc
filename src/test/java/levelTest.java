/*
 * With every SMS paid, * on each next-level prompt moves to the next level with alternating music;
 * the press takes at least 8 seconds, the adder restarts, and level 4's prompt ends the game on
 * level 1.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class levelTest extends game {
	@Test
	public void paidNextLevelPromptsLeadThroughLevelFourToTheEnd() {
		startPaid("SERVICE_CODE_");
		play();
		for (int level = 1; level <= 4; level++) {
			assertEquals(level, c.LEVEL);
			assertEquals(level % 2 == 1 ? "/aud/ue.mid" : "/aud/e.mid", song);
			assertTrue(untilPrompt(2, 2000));
			assertEquals("/aud/clear.mid", song);
			assertTrue(c.LEVEL_END);
			assertTrue(c.adder.reachedEnd);
			long t = System.currentTimeMillis();
			press(Canvas.KEY_STAR);
			if (level < 4) {
				assertEquals(2, myCanv.GAME_MODE);
				assertTrue(System.currentTimeMillis() - t >= 8000);
				assertEquals(-1, c.objects.levelEndCounter);
				assertFalse(c.adder.reachedEnd);
			}
		}
		assertTrue(myCanv.GAME_MODE == 4 || myCanv.GAME_MODE == 1);
		assertEquals(1, c.LEVEL);
	}
}
