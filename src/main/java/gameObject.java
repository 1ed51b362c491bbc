/**
 * One live object in a gameObjects array. Positions are in 1/64 pixel, screenPos in pixels;
 * gameObjects.add fills every field when a slot is taken.
 */
class gameObject {
	/**
	 * 0 frees the slot; the tests read 1 while an object lives and 0 once it is shot down, killed
	 * by its script or removed on a hit.
	 */
	int status;
	int ID;
	int imageNumber;
	int[] screenPos = new int[2];
	int[] position = new int[2];
	int clip;
	int hierarchyType;
	int motherTyp;
	int motherNo;
	int motherID;
	int[] motherPosition = new int[2];
	int[] size = new int[2];
	/**
	 * Index into the script records, or -1 when added without one or once its script has ended.
	 */
	int script;
	/**
	 * Which of the five sub-parts runs now.
	 */
	int scriptPos;
	int scriptCounter;
	int direction;
	int facing;
	int speed;
	int[] colSize = new int[2];
	int hitsNum;
	int hitsTotal;
	int animationType;
	int animationSpeed;
	int animationMax;
	int animationCurrent;
	int animationCounter;
	int score;
	creation[] creations = new creation[5];

	public gameObject() {
		// add only writes fields, so every creation exists up front.
		for (int i=0; i<5; i++) creations[i] = new creation();
	}
}
