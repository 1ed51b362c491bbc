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
		}
		frame();
		assertEquals(1, myCanv.GAME_MODE);
		assertFalse(c.musik.notActive);
		assertEquals(Player.STARTED, c.musik.mp[0].getState());
	}
}
