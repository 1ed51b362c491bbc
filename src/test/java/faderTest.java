/*
 * Draws fades into a 128-square image filled with one colour and reads the centre back: a 15-frame
 * fader started at frame 10 draws only on frames 10 to 24, so calls at 9 and 25 leave the fill,
 * while out at 10 already paints black.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class faderTest extends game {
	static Image img;
	static Graphics ig;

	@BeforeClass
	public static void phone() {
		start();
		img = Image.createImage(128, 128);
		ig = img.getGraphics();
	}

	static int pixel(int x, int y) {
		int[] p = new int[1];
		img.getRGB(p, 0, 1, x, y, 1, 1);
		// getRGB gives ARGB; dropping the alpha byte lets pixels compare as plain RGB.
		return p[0] & 0xffffff;
	}

	static void clear() {
		ig.setColor(0x123456);
		ig.fillRect(0, 0, 128, 128);
	}

	@Test
	public void fadesDrawOnlyFromTheirStartAndOutStopsAfterItsLastFrame() {
		fader f = new fader(128, 128, 15);
		for (int type = 0; type < 2; type++) {
			f.setType(type);
			clear();
			f.out(ig, 9, 10);
			f.out(ig, 25, 10);
			f.in(ig, 9, 10);
			assertEquals(0x123456, pixel(64, 64));
			f.out(ig, 10, 10);
			assertEquals(0, pixel(64, 64));
		}
		f.setType(2);
		// setType(2) leaves type at 1.
		assertEquals(1, f.type);
	}

	@Test
	public void fadeInShowsItsTextOnlyOnceComplete() {
		fader f = new fader(128, 128, 15);
		clear();
		f.in(ig, 23, 10);
		// Frame 23 is the next-to-last of the fade in, and no white shows at the centre yet.
		assertNotEquals(0xffffff, pixel(64, 64));
		boolean text = false;
		f.in(ig, 24, 10);
		for (int x = 30; x < 100; x++) for (int y = 50; y < 72; y++) text |= pixel(x, y) == 0xffffff;
		assertTrue(text);
	}
}
