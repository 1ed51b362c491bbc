/*
 * Shared harness: start boots the mvs MIDlet in MicroEmulator and takes its canvas, hide moves the
 * display off that canvas and swaps in a music object that records each file loaded, and frame,
 * press, until and untilPrompt advance play only by explicit paint calls. All state sits in static
 * fields, so every helper works on the one MIDlet and canvas of the JVM, and start or startPaid
 * must come first.
 */
import javax.microedition.lcdui.Canvas;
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
	static Image screen;
	/** The last music file the canvas loaded. */
	static String song;

	static void start() {
		// Record stores live in memory, so each JVM starts empty and the game writes its default
		// table.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "mvs"});
		m = (mvs) MIDletBridge.getCurrentMIDlet();
		c = m.canvs;
		screen = Image.createImage(176, 208);
		hide();
	}

	/**
	 * The headless phone paints its current screen itself; with the MIDlet's form shown instead,
	 * the tests' own paint calls are the only frames.
	 */
	static void hide() {
		m.display.setCurrent(m.mainForm);
		while (c.isShown()) Thread.yield();
		try { Thread.sleep(100); } catch (InterruptedException e) {}
		// Set on the current c after the display change, so startPaid's replacement canvas gets it
		// too; super.load keeps the music working.
		c.musik = new music() {
			public void load(int which, String file) { song = file; super.load(which, file); }
		};
	}

	/** Keeps the test JVM alive when the MIDlet is destroyed; the phone would exit. */
	static void keepJvm() throws Exception {
		java.lang.reflect.Field f = org.microemu.app.Common.class.getDeclaredField("exitOnMIDletDestroy");
		f.setAccessible(true);
		f.setBoolean(MIDletBridge.getMicroEmulator(), false);
	}

	/** Puts in a canvas whose premium SMS answers paid to the texts that start with paid. */
	static void startPaid(final String paid) {
		start();
		// A pause in screenshot mode ends the first canvas's loop without destroying the MIDlet.
		c.SCREENSHOT_MODE = true;
		c.pause = true;
		// An SMS counts as paid only when its text starts with paid, so a shorter prefix pays more
		// prompts.
		c = new myCanv(m.display) {
			public boolean sendSMS(String n, String t) { return t.startsWith(paid); }
		};
		c.setSuper(m);
		new Thread(c).start();
		hide();
	}

	/**
	 * Spins while justUpdated is set unless paused, so a paused canvas still gets painted frames.
	 */
	static void frame() {
		while (c.justUpdated && !c.pause) Thread.yield();
		// paint holds frames 46 ms apart from tidNyss; the tests need not wait.
		c.tidNyss = 0;
		// A new Graphics each frame, as the phone gives paint: paint translates it.
		c.paint(screen.getGraphics());
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** Runs frames until GAME_MODE is mode, at most max of them; true if it got there. */
	static boolean until(int mode, int max) {
		// The mode is checked before each frame, so no frame runs when it already holds.
		for (int i = 0; i < max && myCanv.GAME_MODE != mode; i++) frame();
		return myCanv.GAME_MODE == mode;
	}

	static void press(int key) {
		// The key is down for exactly one painted frame.
		c.keyPressed(key);
		frame();
		c.keyReleased(key);
	}

	/** From the intro, chooses 开始游戏 and runs the frames up to the first frame of play. */
	static void play() {
		until(1, 100);
		press(Canvas.KEY_NUM7);
		until(2, 100);
	}

	/** Plays on until the SMS prompt sms shows; on the way, * answers the extra-life prompt. */
	static boolean untilPrompt(int sms, int max) {
		for (int i = 0; i < max && !(myCanv.GAME_MODE == 6 && myCanv.sms == sms); i++) {
			// When sms is 1 the loop stops first, so * is pressed only while waiting for another
			// prompt; each press adds a frame of its own.
			if (myCanv.GAME_MODE == 6 && myCanv.sms == 1) press(Canvas.KEY_STAR);
			frame();
		}
		return myCanv.GAME_MODE == 6 && myCanv.sms == sms;
	}
}
