/**
 * One record of obj<n>.set: what gameObjects.add gives a new object of this number.
 */
class gameObjectInit {
	int type;
	int imageNumber;
	int imageFileNumber;
	int numberOfAnimations;
	/**
	 * Spawn templates; loadAndInit sets their timer from the difficulty: record 2 of level 1 gets
	 * 60, 30 or 15 frames at difficulty 0, 1 or 2.
	 */
	creation[] creations = new creation[5];
	int script;
	int hierarchy;
	int clip;
	int[] colSize = new int[2];
	int animType;
	int animSpeed;
	int hits;
	int speed;
	int score;

	public gameObjectInit() {
		// gameObjectInits.load only writes fields, so every creation exists up front.
		for (int i=0; i<5; i++) creations[i] = new creation();
	}
}
