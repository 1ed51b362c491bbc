/*
 * Title menu of three items: 8 goes down and 2 up, wrapping at either end; idling shows the
 * high-score table, which 7 leaves.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class menuTest extends game {
	@Test
	public void upAndDownWrapAndIdleShowsTheTable() {
		start();
		assertTrue(until(1, 100));
		press(Canvas.KEY_NUM8);
		assertEquals(1, c.sel);
		press(Canvas.KEY_NUM8);
		press(Canvas.KEY_NUM8);
		assertEquals(0, c.sel);
		press(Canvas.KEY_NUM2);
		assertEquals(2, c.sel);
		// A move restarts the idle count at 45, so the table comes 75 frames after it.
		frames(73);
		assertEquals(1, myCanv.GAME_MODE);
		frame();
		assertEquals(5, myCanv.GAME_MODE);
		// The table shows the default scores and names.
		assertEquals("16000", c.hiTableScoreString[0]);
		assertEquals("MKT", c.hiTableNameString[4]);
		press(Canvas.KEY_NUM7);
		assertEquals(1, myCanv.GAME_MODE);
	}
}
