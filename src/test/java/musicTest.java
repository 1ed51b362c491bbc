/*
 * music's slot 0 as the tests drive it: a missing file leaves it null and later calls return
 * quietly, play starts sound only once activated, deActivate drops it back to prefetched, load
 * closes the old player and stop(0) releases it.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

public class musicTest extends game {
	@BeforeClass
	public static void phone() {
		start();
	}

	@Test
	public void missingMusicIsSilentlyOff() {
		music mu = new music();
		mu.load(0, "/aud/none.mid");
		assertNull(mu.mp[0]);
		mu.activate();
		mu.play(1);
		mu.deActivate();
		mu.stop(0);
		mu.close();
	}

	@Test
	public void onlyActiveMusicPlaysAndAReloadClosesTheOldPlayer() {
		music mu = new music();
		mu.load(0, "/aud/e.mid");
		Player first = mu.mp[0];
		mu.play(1);
		assertEquals(Player.PREFETCHED, first.getState());
		mu.activate();
		assertEquals(Player.STARTED, first.getState());
		mu.deActivate();
		assertEquals(Player.PREFETCHED, first.getState());
		mu.load(0, "/aud/ue.mid");
		assertEquals(Player.CLOSED, first.getState());
		mu.activate();
		mu.play(3);
		assertEquals(Player.STARTED, mu.mp[0].getState());
		mu.stop(0);
		assertNull(mu.mp[0]);
	}
}
