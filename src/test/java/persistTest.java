/*
 * start writes the default table as record 1 of cbhs.set, each entry an int score and a UTF name;
 * close rewrites that one record, and a new hiScore reads the 8000 back with the rows below
 * shifted.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class persistTest extends game {
	@Test
	public void defaultsAreWrittenAndASavedTableIsReadBack() throws Exception {
		start();
		RecordStore rs = RecordStore.openRecordStore("cbhs.set", false);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
		assertEquals(16000, in.readInt());
		assertEquals("MMT", in.readUTF());
		assertEquals(1, rs.getNumRecords());
		c.hiscoreTable.setName(c.hiscoreTable.checkForHiscore(8000), "NEW");
		c.hiscoreTable.close();
		hiScore next = new hiScore();
		assertEquals("8000", next.getScore(1));
		assertEquals("NEW", next.getName(1));
		assertEquals("AMD", next.getName(2));
		assertEquals("2000", next.getScore(4));
		assertEquals(1, rs.getNumRecords());
	}
}
