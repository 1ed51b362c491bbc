import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds up to four frames of one image set.
 */
class imageObject {
	Image[] imageClass = new Image[4];
	boolean imageLoaded = false;
	int[] size = new int[2];
	
	public imageObject() {
			imageLoaded = false;
	}
	public void load(
								int snr,
								int setNumber
								) {	
			// Loads only once; later calls are ignored even with other arguments.
			if (imageLoaded) return;
			imageLoaded = true;
			for (int is=0; is<snr; is++) {
				try {
							imageClass[is] = Image.createImage(
								"/chars/"+
								"img"+setNumber+"a"+is+".png");
				} catch (Exception e) {
							}
			}
			// Half of frame 0's size, matching the centred anchor in draw; frame 0 must have
			// loaded.
			size[0] = imageClass[0].getWidth()/2;
			size[1] = imageClass[0].getHeight()/2;
	}
	public void draw(Graphics g,
	                 int who,
						  int x,
						  int y) {
		g.drawImage(imageClass[who],
						x, 
						y, 
						Graphics.VCENTER|Graphics.HCENTER);
	}
}
