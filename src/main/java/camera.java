/*
 * Moves a camera along a path read from a set file. load picks a start corner and fills up to 30
 * path segments. run is then called once per frame: it steers by each segment's direction and
 * speed for that segment's duration, and publishes xPos and yPos in pixels until the last segment
 * ends.
 */
import java.io.InputStream;



class camera{

	sinCosTab gradTab = new sinCosTab();	
	
	int[] time = new int[30];
	int[] setDir = new int[30];
	int[] setSpd = new int[30];
	int[] dirChange = new int[30];
	int[] spdChange = new int[30];
	int total;
	
	int[] position = new int[2];
	int direction;
	int speed;
	int camPos = 0;
	int camCounter = 0;
	
	boolean reachedEnd = false;
	
	int xPos = 0;
	int yPos = 0;
	
	
	
	public camera(){
		
		
		
	
	}
	


	
	public void load(int camNumber, int xTiles, int yTiles){
		
	try{
										
			
		byte[] inData = new byte[8];
		
																
		
		InputStream iStream = getClass().getResourceAsStream("/sets/cam"+camNumber+".set");
		
		iStream.read(inData, 0, 2);
		// The header product is the byte count. Each record is 8 bytes, and the first one is the
		// start record, so it is not counted.
		int number = ((inData[0] * inData[1])/8)-1;																

		if (number > 30) number = 30;
		total = number;
		
		iStream.read(inData, 0, 8);
				
				
		
		// Byte 0 of the start record picks the corner: 0 bottom-left, 1 top-left, 2 top-right, 3
		// bottom-right, each placed 160 pixels in from the far edges.
		if (inData[0] == 0){
			position[0] = 0;
			position[1] = yTiles*32-160;
			position[0] *= 64;
			position[1] *= 64;
		}
		if (inData[0] == 1){
			position[0] = 0;
			position[1] = 0;
			position[0] *= 64;
			position[1] *= 64;
		}
		if (inData[0] == 2){
			position[0] = xTiles*32-160;
			position[1] = 0;					
			position[0] *= 64;
			position[1] *= 64;
		}
		if (inData[0] == 3){
			position[0] = xTiles*32-160;
			position[1] = yTiles*32-160;						
			position[0] *= 64;
			position[1] *= 64;
		}
						
		int counter = 0;
		while(counter<number){

			iStream.read(inData, 0, 8);

			time[counter] = inData[0];
			setDir[counter] = inData[1];
			setSpd[counter] = inData[2];
			dirChange[counter] = inData[3];
			spdChange[counter] = inData[4];

			counter ++;

		}
																			
		iStream.close();		
									
		}
		catch (Exception e) { 			
					}
		
		camPos = 0;
		camCounter = 0;
		reachedEnd = false;
		
		
	}
	
	

	
	 public void run(){
		
		 if (reachedEnd) return;
		 		 		 
		 int movePos = camPos;
		
		 // At the start of each segment, its direction and speed, scaled by 15, replace the
		 // current ones; a value of -1 keeps the previous one.
		 if (camCounter == 0){
			 
			 			 
			 if (setDir[movePos] != -1 )direction = setDir[movePos]* 15;
			 if (setSpd[movePos] != -1) speed = setSpd[movePos]* 15;
		 }
			 
		 
		 speed+=spdChange[movePos];
		 direction+=dirChange[movePos];
		 
		 		 
		 
		 camCounter ++;
		 
		 // A segment lasts time*15 frames, so a time of 4 runs for 60 frames.
		 if ( camCounter >= time[movePos] * 15 ){
				camPos++;
				camCounter = 0;
				if (camPos == total ) reachedEnd = true;				 
		 }
				 
		 		 
		 // Direction wraps within 0..1349, so dir indexes 0..89.
		 if (direction >= 1350) direction -= 1350;
		 if (direction < 0 ) direction += 1350;
		 
		int dir = direction/15; 
		int spd = speed/15;

		// position is kept in 1/64 pixel units
		position[0]+= gradTab.gradTab[dir][0] * spd ;
		position[1]+= gradTab.gradTab[dir][1] * spd ;
		
	
		xPos = position[0]/64;
		yPos = position[1]/64;
		
		
	 }
	
	
}
