import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts mvs in a headless MicroEmulator, as the phone does, and drives its canvas: each frame
 * waits for the canvas thread's input step, then paints. Each test class runs in a JVM of its own.
 */
abstract class game {
	static mvs m;
	static myCanv c;
	static Graphics g = null;

	static void start() {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "mvs"});
		m = (mvs) MIDletBridge.getCurrentMIDlet();
		c = m.canvs;
		g = Image.createImage(176, 208).getGraphics();
		// The headless phone paints its current screen itself; with the MIDlet's form shown
		// instead, the tests' own paint calls are the only frames.
		m.display.setCurrent(m.mainForm);
		while (c.isShown()) Thread.yield();
		try { Thread.sleep(100); } catch (InterruptedException e) {}
	}

	static void frame() {
		while (c.justUpdated && !c.pause) Thread.yield();
		// paint holds frames 46 ms apart from tidNyss; the tests need not wait.
		c.tidNyss = 0;
		c.paint(g);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** Runs frames until GAME_MODE is mode, at most max of them; true if it got there. */
	static boolean until(int mode, int max) {
		for (int i = 0; i < max && myCanv.GAME_MODE != mode; i++) frame();
		return myCanv.GAME_MODE == mode;
	}

	static void press(int key) {
		c.keyPressed(key);
		frame();
		c.keyReleased(key);
	}
}
