import java.io.InputStream;

/**
 * Tables are static, shared by all instances and filled once.
 */
class sinCosTab {
	static boolean 
		  loaded = false;
	static int[][] 
			 gradTab = new int[90][2];
	static int[]
			 lineToGrader = new int[64];
public sinCosTab() {	 
	if (loaded) return;
	try {
	  byte tmp[] = new byte[2];
	  InputStream is = 
	    getClass().
	    getResourceAsStream(
	                "/sets/rot.set");
	  // Skips a two-byte header before 90 two-byte signed entries.
	  is.read(tmp, 0, 2);
	  for (int i=0; i<90; i++) {
	    is.read(tmp, 0, 2);
	    gradTab[i][0] = tmp[0];
	    gradTab[i][1] = tmp[1];
	  }
		is.close();
		// Set only after a full read, so a failed read is retried by the next instance.
		loaded = true;
	} catch (Exception e) {}
	
	//filling line to degree table
	for (int i=0; i< 64; i++) {
		// Maps 0 to 63 onto 0 to 10, e.g. 63 gives 10.
		lineToGrader[i] = 11*i/64;
	}
	 		 
}
/**
 * Returns a step from 0 to 89 for a vector whose components are divided by 64 first. It returns 0
 * when either component is then 0 or both have equal size.
 */
public int getRotationFor(int x, int y) {
	int returnValue = 0;
	x/=64; y/=64;
	int a,b;
	a = 0; b = 0;
	if (x>0) { //x is greater then zero
		 if (y>0) { //y is greater then zero
			 if (y>x) { //y is greater then x
			 	// Smaller over larger component scaled to 0..63, e.g. 1 and 2 give 32.
			 	a = x*1000/y*64/1000;
			 	b = 0;
			 } else if (x>y) {//x is greater then y
		 	 	a = 63-y*1000/x*64/1000;
			 	b = 11;
			 } else return 0;
		 }else if (y<0) { //y is less then zero
		 		y*=-1;
		 		if (y>x) { //y is greater then x
			 		a = 63-x*1000/y*64/1000;	
		 	 		b = 11*3;
			 } else if (x>y) {//x is greater then y
		 	 	a = y*1000/x*64/1000;
			 	b = 11*2;	
			 } else return 0;
		 		
		 } else return 0;
	 } else if (x<0) { //x is less then zero
			x*=-1;
			if (y<0) { //y is less then zero
			 y*=-1;
			 if (y>x) {
		 	 		a = x*1000/y*64/1000;
			 	b = 45;
			 } else if (x>y) {
			 		a = 63-y*1000/x*64/1000;
			 		b = 56;
			 } else return 0;
			} else if (y>0) {
			 if (y>x) {
			 		a = 63-x*1000/y*64/1000;
			 		b = 78;
			 } else if (x>y) {
			 		a = y*1000/x*64/1000;
			 		b = 67;
			 } else return 0;
			} else return 0;
	 } else return 0;
	 // Each octant spans 11 steps from base b; e.g. x 2, y 1 gives 45+11+5 = 61.
	 returnValue=45;
	 returnValue+=b;
	 returnValue+=lineToGrader[a];
	 // Wraps the sum into 0 to 89.
	 if (returnValue<0) returnValue+=90;
	 if (returnValue>=90) returnValue-=90;
	 return returnValue;
}
}
