import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class mvs extends MIDlet {
	  Thread myThread;
	  myCanv canvs;
	  Form mainForm;
	  Display display;
     boolean pause = false;
public mvs(){ 
    mainForm = new Form("MVS");
	 
	 if (pause == false) { //initializing stage
		 display = Display.getDisplay(this);
		 display.setCurrent(mainForm);
		 // The canvas gets the display, this MIDlet and its own thread before the thread starts.
		 canvs = new myCanv(display);
		 canvs.setSuper(this);
		 myThread = new Thread(canvs);
       canvs.setThread(myThread);
       myThread.setPriority(Thread.MAX_PRIORITY);
		 // The game loop starts here, not in startApp.
		 myThread.start();
	 } else { //when application has been started and has to resume..
		 canvs.unPause();
		 pause = false;
    }
}

public void startApp() {
	// The phone calls startApp again when it resumes a paused MIDlet.
	if (pause == true) {
		canvs.unPause();
		pause = false;
	}
}

/**
 * Pausing is handed to the canvas; the flag records it.
 */
public void pauseApp() {
  canvs.pause();
  pause = true;
}
public void destroyApp(boolean unconditional)
                      throws MIDletStateChangeException {
	canvs.stop();
}	 
}
