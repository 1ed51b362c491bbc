/*
 * Idling on the title opens the table at titleTimer 120 with the stored five rows; 105 frames
 * later, 225 in all, it returns to the title with titleTimer at 45.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class tableTest extends game {
	@Test
	public void tableShowsFiveRowsThenLeavesAfter225Frames() {
		start();
		assertTrue(until(5, 300));
		for (int i = 0; i < 5; i++) {
			assertEquals(c.hiscoreTable.getScore(i), c.hiTableScoreString[i]);
			assertEquals(c.hiscoreTable.getName(i), c.hiTableNameString[i]);
		}
		assertEquals(120, c.titleTimer);
		frames(104);
		assertEquals(5, myCanv.GAME_MODE);
		frame();
		assertEquals(1, myCanv.GAME_MODE);
		assertEquals(45, c.titleTimer);
	}
}
