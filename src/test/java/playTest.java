/*
 * Plays level 1 with lives bought: the ship enters blinking as camera and background scroll a
 * pixel a frame, arrows move and bank it between the edges, and enemies shoot, take hits, explode
 * and score until the weapon level rises.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class playTest extends game {
	/**
	 * Set once seen and never cleared, so they cover the whole run.
	 */
	static boolean shot, bar;

	/** A frame of play that notes enemy shots and the health bar, and buys a life when hit. */
	static void steps(int n) {
		for (int i = 0; i < n; i++) {
			frame();
			for (int j = 0; j < 15; j++) shot |= c.objects.objects[2][j].status != 0;
			bar |= c.objects.lasthit_obj != -1;
			if (myCanv.GAME_MODE == 6) press(Canvas.KEY_STAR);
		}
	}

	@Test
	public void levelOnePlays() {
		startPaid("SERVICE_CODE_LIVES");
		play();
		assertEquals("/aud/ue.mid", song);
		gameObject ship = c.objects.objects[4][0];
		assertEquals(1, ship.status);
		// The ship flies in from below, blinking, and holds still while entering.
		assertEquals(160, c.y);
		frame();
		int cam = c.kamera.yPos, blinks = 0;
		for (int i = 0; i < 34; i++) {
			// Counts frames with memc at 0; more than 10 of 34 shows the blinking.
			if (c.objects.memc == 0) blinks++;
			frame();
		}
		// Worked: 35 frames bring the ship from y 160 to 110 and end the entry.
		assertEquals(110, c.y);
		assertEquals(0, c.objects.mainEnterMode);
		assertTrue(blinks > 10);
		assertEquals(cam - 34, c.kamera.yPos);
		assertEquals(cam - 34, c.bkg.yPos);
		// Arrows move it and bank it after three frames; the screen's edges stop it.
		c.keyPressed(Canvas.KEY_NUM6);
		steps(4);
		assertEquals(2, ship.animationCurrent);
		steps(20);
		// 128 and 0 are the ship's x limits.
		assertEquals(128, c.x);
		c.keyReleased(Canvas.KEY_NUM6);
		c.keyPressed(Canvas.KEY_NUM4);
		steps(4);
		assertEquals(0, ship.animationCurrent);
		steps(30);
		assertEquals(0, c.x);
		c.keyReleased(Canvas.KEY_NUM4);
		c.keyPressed(Canvas.KEY_NUM6);
		while (c.x < 64) steps(1);
		c.keyReleased(Canvas.KEY_NUM6);
		steps(2);
		// Two frames after release the ship is level again.
		assertEquals(1, ship.animationCurrent);
		// Enemies come, shoot, take hits with a health bar, explode and score.
		int score = c.playerScore, exp = c.objects.main_exp;
		while (c.playerScore == score) steps(1);
		// A kill adds 6 to playerScore.
		assertEquals(score + 6, c.playerScore);
		assertTrue(c.objects.main_exp > exp);
		boolean blast = false;
		for (int j = 0; j < 15; j++) blast |= c.objects.objects[3][j].status != 0;
		assertTrue(blast);
		// 63 hits raise the weapon level.
		while (c.objects.main_level == 1) steps(1);
		assertTrue(shot);
		assertTrue(bar);
		assertTrue(c.objects.main_levelup);
		assertEquals(0, c.objects.main_exp);
		assertEquals(1, c.LEVEL);
	}
}
