/*
 * Enters a score, picks the last title item with 2 (up wraps from 0 to 2) and fires it; the
 * MIDlet's thread ends, the emulator drops it, its music is released and a new hiScore reads the
 * saved entry back.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class exitTest extends game {
	@Test
	public void exitSavesTheTableAndDestroysTheMidlet() throws Exception {
		start();
		keepJvm();
		assertTrue(until(1, 100));
		c.hiscoreTable.setName(c.hiscoreTable.checkForHiscore(99900), "BYE");
		press(Canvas.KEY_NUM2);
		assertEquals(2, c.sel);
		press(Canvas.KEY_NUM7);
		m.myThread.join(5000);
		assertFalse(m.myThread.isAlive());
		assertNotSame(m, MIDletBridge.getCurrentMIDlet());
		assertNull(c.musik.mp[0]);
		hiScore read = new hiScore();
		assertEquals("99900", read.getScore(0));
		assertEquals("BYE", read.getName(0));
	}
}
