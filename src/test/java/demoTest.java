/*
 * Plays a paid game in demo mode one frame at a time, buying lives on the way; at frame 450 play
 * halts, the music player is gone, mode 66 comes 16 frames later and holds 75 frames before the
 * title.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class demoTest extends game {
	@Test
	public void demoPlayStopsAtFrame450ThenAsksToBuy() {
		startPaid("SERVICE_CODE_LIVES");
		c.DEMO_MODE = true;
		play();
		int max = 0;
		while (c.gameTimer <= 450) {
			untilPrompt(0, 1);
			max = Math.max(max, c.demoVerTimer);
		}
		assertEquals(20, max);
		assertNull(c.musik.mp[0]);
		assertTrue(until(66, 20));
		assertEquals(450 + 15 + 1, c.gameTimer);
		frames(74);
		assertEquals(66, myCanv.GAME_MODE);
		frame();
		assertEquals(1, myCanv.GAME_MODE);
	}
}
