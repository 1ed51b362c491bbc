/**
 * One record of script<n>.set: the starting speed and direction, then five timed sub-parts.
 */
class objectScripts {
	int initSpeed;
	int initDir;
	/**
	 * Run in turn from sub[0]; a part with time 0, or the end of sub[4] without a jump, ends the
	 * script.
	 */
	scriptPart[] sub = new scriptPart[5];

	public objectScripts() {
		// gameObjects.loadAndInit only writes fields, so every sub-part exists up front.
		for (int i=0; i<5; i++) sub[i] = new scriptPart();
	}
}
