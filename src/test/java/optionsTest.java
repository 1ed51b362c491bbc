/*
 * Options, reached as title item 1: 4 and 6 change difficulty, then lives, each clamped to 0..2
 * from 1, then audio between 0 and 1, which leaves the music player prefetched or starts it; the
 * fourth item returns to the title with the selection reset.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

public class optionsTest extends game {
	@Test
	public void optionsClampSwitchSoundAndGoBack() {
		start();
		assertTrue(until(1, 100));
		press(Canvas.KEY_NUM8);
		press(Canvas.KEY_NUM7);
		assertEquals(3, myCanv.GAME_MODE);
		int[][] steps = {{Canvas.KEY_NUM4, 0}, {Canvas.KEY_NUM4, 0}, {Canvas.KEY_NUM6, 1}, {Canvas.KEY_NUM6, 2}, {Canvas.KEY_NUM6, 2}};
		for (int[] s : steps) {
			press(s[0]);
			assertEquals(s[1], c.gameDiff);
		}
		press(Canvas.KEY_NUM8);
		for (int[] s : steps) {
			press(s[0]);
			assertEquals(s[1], c.gameLives);
		}
		press(Canvas.KEY_NUM8);
		press(Canvas.KEY_NUM4);
		assertEquals(0, c.gameAudio);
		assertTrue(c.musik.notActive);
		assertEquals(Player.PREFETCHED, c.musik.mp[0].getState());
		press(Canvas.KEY_NUM4);
		assertEquals(0, c.gameAudio);
		press(Canvas.KEY_NUM6);
		assertEquals(1, c.gameAudio);
		assertEquals(Player.STARTED, c.musik.mp[0].getState());
		press(Canvas.KEY_NUM8);
		assertEquals(3, c.sel);
		press(Canvas.KEY_NUM7);
		assertEquals(1, myCanv.GAME_MODE);
		assertEquals(0, c.sel);
	}
}
