/*
 * Drives gameObjects loaded with level 1 directly, outside the canvas loop: collisions, the ship's
 * hit guards, script parts, timed creations and their difficulty timers, and the ship's firing per
 * weapon level. add takes the init number, a script index or -1, then x and y in pixels.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class objectsTest extends game {
	@BeforeClass
	public static void phone() {
		start();
	}

	/**
	 * loadAndInit's second argument is the difficulty; level uses 1.
	 */
	static gameObjects level(boolean screenshot) {
		gameObjects o = new gameObjects(screenshot);
		o.loadAndInit(1, 1);
		return o;
	}

	/**
	 * Overwrites sub-part j of script s with no creation started or stopped.
	 */
	static void part(gameObjects o, int s, int j, int time, int dir, int jump, int kill) {
		scriptPart p = o.script[s].sub[j];
		p.time = time;
		p.dirChange = dir;
		p.jumpTo = jump;
		p.kill = kill;
		p.startCreation = -1;
		p.stopCreation = -1;
	}

	@Test
	public void shotsHitWhenTheBoxesTouchAndDestroyedEnemiesExplodeAndScore() {
		gameObjects o = level(false);
		o.add(2, -1, 50, 50, -1, -1);
		gameObject e = o.objects[0][0];
		// The enemy spans x 44..56; a shot at 59 spans 57..61.
		o.add(1, 1, 59, 50, -1, -1);
		// Edges must overlap: 57 lies past 56, so no hit.
		o.collisionDetection();
		assertEquals(4, e.hitsNum);
		// At 58 the shot spans 56..60, sharing x 56 with the enemy: one hit, the shot is removed
		// and lasthit_obj names the enemy's slot.
		o.objects[1][0].position[0] = 58 * 64;
		o.collisionDetection();
		assertEquals(3, e.hitsNum);
		assertEquals(0, o.objects[1][0].status);
		assertEquals(0, o.lasthit_obj);
		for (int i = 0; i < 3; i++) {
			o.add(1, 1, 50, 50, -1, -1);
			o.collisionDetection();
		}
		assertEquals(0, e.status);
		// Four hits give main_exp 4, and the destroyed enemy leaves an object in array 3.
		assertEquals(2 * 3, o.main_score);
		assertEquals(4, o.main_exp);
		assertEquals(1, o.objects[3][0].status);
	}

	@Test
	public void theShipTakesNoHitsWhileEnteringAtLevelEndOrInScreenshotMode() {
		// k picks the guard: 0 entering, 1 level end, 2 screenshot mode, 3 none, where the hit
		// costs a life, removes the ship and opens prompt 1.
		for (int k = 0; k < 4; k++) {
			gameObjects o = level(k == 2);
			o.mainEnterX = 50;
			o.mainEnterY = 50;
			o.makeMainEnter();
			if (k != 0) o.mainEnterMode = 0;
			o.main_levelend = k == 1;
			o.main_lives = 2;
			o.add(3, -1, 50, 50, -1, -1);
			myCanv.GAME_MODE = 2;
			o.collisionDetection();
			assertEquals(k == 3 ? 1 : 2, o.main_lives);
			assertEquals(k == 3 ? 0 : 1, o.objects[4][0].status);
			assertEquals(k == 3 ? 6 : 2, myCanv.GAME_MODE);
		}
		assertEquals(1, myCanv.sms);
	}

	@Test
	public void scriptsRunTheirPartsJumpKillAndEnd() {
		gameObjects o = level(false);
		// Part 0 turns 15 per frame for 2 frames, part 1 waits 1 and jumps back; six frames end
		// with direction 60.
		part(o, 10, 0, 2, 15, -1, 0);
		part(o, 10, 1, 1, 0, 0, 0);
		o.add(2, 10, 64, 64, -1, -1);
		gameObject e = o.objects[0][0];
		int[] pos = {0, 1, 0, 0, 1, 0};
		for (int f = 0; f < 6; f++) {
			o.processArray(0);
			assertEquals(pos[f], e.scriptPos);
		}
		assertEquals(4 * 15, e.direction);
		// A part with time 0 ends the script, and so does the fifth part without a jump.
		part(o, 11, 0, 1, 0, -1, 0);
		part(o, 11, 1, 0, 0, -1, 0);
		for (int j = 0; j < 5; j++) part(o, 12, j, 1, 0, -1, 0);
		part(o, 13, 0, 3, 0, -1, 1);
		o.add(2, 11, 64, 64, -1, -1);
		o.add(2, 12, 64, 64, -1, -1);
		o.add(2, 13, 64, 64, -1, -1);
		// kill removes the object on its first frame despite a time of 3.
		o.processArray(0);
		assertEquals(0, o.objects[0][3].status);
		o.processArray(0);
		assertEquals(-1, o.objects[0][1].script);
		o.processArray(0);
		o.processArray(0);
		// Script 12 runs its five one-frame parts and ends on the fifth frame.
		assertEquals(12, o.objects[0][2].script);
		o.processArray(0);
		assertEquals(-1, o.objects[0][2].script);
	}

	@Test
	public void timedCreationsRepeatOneShotsFireOnceAndDifficultySetsTheTimers() {
		gameObjects o = level(false);
		assertEquals(30, o.inits.inits[2].creations[0].timer);
		o.loadAndInit(1, 0);
		assertEquals(60, o.inits.inits[2].creations[0].timer);
		o.loadAndInit(1, 2);
		assertEquals(15, o.inits.inits[2].creations[0].timer);
		creation one = o.inits.inits[2].creations[2];
		one.type = 3;
		one.init = 3;
		one.offsetRotation = -99;
		o.add(0, -1, 64, 110, -1, -1);
		o.add(2, -1, 64, 20, -1, -1);
		int id = o.idCounter;
		// Script 2 starts the 15-frame shot at once and stops it after 35 frames.
		for (int f = 1; f <= 90; f++) {
			o.processArray(0);
			// Worked: the count is 1 on frames 1-14, 2 from 15, 3 from 30, and stays 3 after 35.
			assertEquals(1 + Math.min(f, 35) / 15, o.idCounter - id);
		}
	}

	@Test
	public void theShipFiresInThePatternOfItsWeaponLevel() {
		c.initLevel(1);
		for (int lv = 1; lv <= 5; lv++) {
			c.objects.main_level = lv;
			c.fireTimer = c.fireTimer2 = 0;
			int id = c.objects.idCounter;
			for (int i = 0; i < 6; i++) c.mainFire();
			// Weapon level lv yields lv + 1 shots over six calls, e.g. 4 at level 3.
			assertEquals(lv + 1, c.objects.idCounter - id);
			for (int i = 0; i < 15; i++) c.objects.objects[1][i].status = 0;
		}
		c.LEVEL_END = true;
		int id = c.objects.idCounter;
		for (int i = 0; i < 6; i++) c.mainFire();
		assertEquals(id, c.objects.idCounter);
	}
}
