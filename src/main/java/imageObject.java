/*
 * Holds up to four frames loaded from one numbered image set and draws a chosen frame centred on a
 * point; size stores half the first frame's width and height.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class imageObject {
	Image[] frames = new Image[4];
	boolean imageLoaded = false;
	int[] size = new int[2];
	
	public imageObject() {
			imageLoaded = false;
	}
	public void load(
								int frameCount,
								int setNumber
								) {	
			// Only the first call loads anything; later calls are ignored, whatever set they name.
			if (imageLoaded) return;
			imageLoaded = true;
			for (int i=0; i<frameCount; i++) {
				try {
							frames[i] = Image.createImage(
								"/chars/"+
								"img"+setNumber+"a"+i+".png");
				} catch (Exception e) {
							}
			}
			size[0] = frames[0].getWidth()/2;
			size[1] = frames[0].getHeight()/2;
	}
	public void draw(Graphics g,
	                 int who,
						  int x,
						  int y) {
		g.drawImage(frames[who],
						x, 
						y, 
						Graphics.VCENTER|Graphics.HCENTER);
	}
}
