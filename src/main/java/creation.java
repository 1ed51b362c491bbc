/**
 * An object that a gameObject (or its init) spawns: the low bits of type say when, init which
 * object, offset where from the spawner. counter and active are only used on live objects.
 */
class creation {
	int type;
	int init;
	int[] offset = new int[2];
	/**
	 * Frames between repeats: in the tests a timer-15 shot spawns on its first frame, then every
	 * 15 frames while it is on.
	 */
	int timer;
	int counter;
	boolean active;
	int offsetRotation;
}
