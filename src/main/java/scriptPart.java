/**
 * One sub-part of an objectScripts record, run by gameObjects.runScript for time frames.
 */
class scriptPart {
	/**
	 * Frames this part runs; 0 ends the script.
	 */
	int time;
	int speedChange;
	int dirChange;
	int startCreation;
	int stopCreation;
	int aiming;
	/**
	 * -1 goes on to the next part, else the index of the part to run next.
	 */
	int jumpTo;
	int facChange;
	int kill;
	int posXChange;
	int posYChange;
}
