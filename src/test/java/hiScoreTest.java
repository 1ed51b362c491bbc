/*
 * Checks ranking against the default table and how a cut-off record is read; both tests share one
 * phone and the class's start.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class hiScoreTest extends game {
	@BeforeClass
	public static void phone() {
		start();
	}

	@Test
	public void scoresGoInAtTheFirstSlotTheyMeetAndTiesRankAbove() {
		hiScore h = c.hiscoreTable;
		// 5000 beats the default 4000 in slot 2 and goes in there, shifting the rows below down.
		assertEquals(2, h.checkForHiscore(5000));
		h.setName(2, "NEW");
		// 8000 ties slot 1's 8000 and goes in above it.
		assertEquals(1, h.checkForHiscore(8000));
		assertEquals(-1, h.checkForHiscore(3999));
		// 3999 is below the last row's 4000, while an equal 4000 takes that row.
		assertEquals(4, h.checkForHiscore(4000));
		String[] scores = {"16000", "8000", "8000", "5000", "4000"};
		String[] names = {"MMT", "AMD", "AMD", "NEW", "TYS"};
		for (int i = 0; i < 5; i++) {
			assertEquals(scores[i], h.getScore(i));
			assertEquals(names[i], h.getName(i));
		}
	}

	@Test
	public void aShortRecordKeepsTheEntriesReadAndDefaultsTheRest() throws Exception {
		// A full first entry and the second's score with no name; every later read runs out.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		out.writeInt(99);
		out.writeUTF("ONE");
		out.writeInt(98);
		byte[] rec = b.toByteArray();
		RecordStore.openRecordStore("cbhs.set", true).setRecord(1, rec, 0, rec.length);
		hiScore h = new hiScore();
		assertEquals("99", h.getScore(0));
		assertEquals("ONE", h.getName(0));
		assertEquals("98", h.getScore(1));
		assertEquals("AMD", h.getName(1));
		assertEquals("4000", h.getScore(2));
	}
}
