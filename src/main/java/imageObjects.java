/*
 * Keeps 40 image slots, each loaded and drawn by index, where an index of -1 means no image and
 * both methods then do nothing.
 */
import javax.microedition.lcdui.Graphics;

class imageObjects {
	imageObject[] images = new imageObject[40];
	
	public imageObjects() {
		for (int i=0; i<40; i++) {
			images[i] = new imageObject();
		}
	}
	public void load(
								int imageNr,
								int setNumber,
								int frameCount) {	
			if (imageNr == -1) return;	
			images[imageNr].load(frameCount, setNumber);
	}
	public void draw(Graphics g,
	                 int imageNr,
	                 int who,
						  int x,
						  int y) {
		if (imageNr == -1) return;		                   
		images[imageNr].draw(g,
						who, 
						x, 
						y);
	}

}
