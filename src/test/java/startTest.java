/*
 * The intro stays in mode 0 for 60 intro frames, its picture's colour at the play area's centre on
 * frame 30; the next frame is the title, with music active and started.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class startTest extends game {
	@Test
	public void introThenTitleWithMusic() {
		start();
		while (c.introTimer < 60) {
			assertEquals(0, myCanv.GAME_MODE);
			frame();
			if (c.introTimer == 30) {
				// Between the fades the intro picture fills the play area.
				int[] p = new int[1];
				screen.getRGB(p, 0, 1, c.reX + 64, c.reY + 64, 1, 1);
				assertEquals(0x203060, p[0] & 0xffffff);
			}
		}
		frame();
		assertEquals(1, myCanv.GAME_MODE);
		assertFalse(c.musik.notActive);
		assertEquals(Player.STARTED, c.musik.mp[0].getState());
	}
}
