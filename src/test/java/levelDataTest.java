/*
 * Runs level 1's data pieces alone against objectsTest's gameObjects: objectAdder's spawn rows,
 * the camera's scroll, the tile map with its view clamp, and sinCosTab's aiming.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class levelDataTest extends game {
	@BeforeClass
	public static void phone() {
		start();
	}

	@Test
	public void spawnRowsWaitRepeatAndTheLastEndsTheLevel() {
		gameObjects o = objectsTest.level(false);
		objectAdder a = new objectAdder();
		a.load(1);
		int id = o.idCounter;
		// Row 0 waits 4*7 frames, then spawns four times, 3*7 frames apart.
		for (int f = 1; f <= 91; f++) {
			a.run(o, 15);
			assertEquals(f >= 91 ? 4 : f >= 70 ? 3 : f >= 49 ? 2 : f >= 28 ? 1 : 0, o.idCounter - id);
		}
		// After the four spawns of row 0 the adder is on row 1.
		assertEquals(1, a.pos);
		// Row 0 spawns at x 63, y -6 pixels; positions are stored times 64.
		assertEquals(63 * 64, o.objects[0][0].position[0]);
		assertEquals(-6 * 64, o.objects[0][0].position[1]);
		for (int f = 0; f < 2000 && !a.reachedEnd; f++) a.run(o, 15);
		assertEquals(a.total, a.pos);
		assertEquals(0, o.levelEndCounter);
		// An adder whose set failed to load spawns nothing and has ended.
		objectAdder none = new objectAdder();
		none.load(9);
		id = o.idCounter;
		for (int f = 0; f < 100; f++) none.run(o, 15);
		assertTrue(none.reachedEnd);
		assertEquals(id, o.idCounter);
	}

	@Test
	public void theCameraStartsBottomLeftAndStopsAfterItsRecordsTicks() {
		camera k = new camera();
		k.load(1, 4, 32);
		// 32 * 32 - 160 = 864, the bottom bound the tile map clamps to, so the camera starts at
		// the bottom.
		assertEquals(864 * 64, k.position[1]);
		for (int i = 0; i < 854; i++) k.run();
		assertFalse(k.reachedEnd);
		// One pixel up per run: 864 - 854 = 10.
		assertEquals(10, k.yPos);
		k.run();
		assertTrue(k.reachedEnd);
		k.run();
		// reachedEnd only flags the end; a later run still lowers yPos.
		assertEquals(9, k.yPos);
	}

	@Test
	public void theTileMapReadsFourWideAndDrawingClampsTheView() {
		backgroundHandler b = new backgroundHandler();
		b.setBackgroundproperties(128, 128);
		b.loadTileNumbers(1);
		b.loadTileset(1);
		assertEquals(4, b.tilesWidth[0]);
		assertEquals(32, b.tilesHeight[0]);
		assertEquals(1, b.verticalScroll);
		assertEquals(0, b.horizontalScroll);
		assertNotNull(b.bkgBild[2]);
		assertNull(b.bkgBild[3]);
		// Out-of-range views are pulled back into 0 to 32 * 32 - 160 when drawn.
		b.yPos = 5000;
		b.draw(screen.getGraphics());
		assertEquals(32 * 32 - 160, b.yPos);
		b.yPos = -5;
		b.draw(screen.getGraphics());
		assertEquals(0, b.yPos);
	}

	@Test
	public void aimedShotsHeadForTheShipFromEveryOctant() {
		sinCosTab t = new sinCosTab();
		for (int deg = 10; deg < 360; deg += 20) {
			// Straight along an axis the step is always 0, straight down.
			if (deg % 90 == 0) continue;
			double a = Math.toRadians(deg);
			// The shot sits 100 px from the ship, opposite the way it must go.
			int step = t.getRotationFor((int) (-6400 * Math.sin(a)), (int) (-6400 * Math.cos(a)));
			double heading = Math.toDegrees(Math.atan2(t.gradTab[step][0], t.gradTab[step][1]));
			// Wraps the difference into 0..180: heading 355 for deg 10 gives (355 - 10 + 540) %
			// 360 - 180 = -15, so 15.
			double err = Math.abs((heading - deg + 540) % 360 - 180);
			assertTrue(deg + " went " + heading, err <= 12);
		}
	}
}
