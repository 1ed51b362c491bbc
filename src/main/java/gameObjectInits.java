/*
 * Holds 40 preallocated object templates that load fills from a set file, adjusting spawn timers
 * for difficulty. If an exception occurs, loading stops and the records already read stay in
 * place.
 */
import java.io.InputStream;


class gameObjectInits {

	gameObjectInit[] inits = new gameObjectInit[40];


	public gameObjectInits(){
		for( int i = 0; i < 40; i ++)
		{
			inits[i] = new gameObjectInit();
		}		
	}
	
	
	public void load(int setNumber, int difficulty){
		
	byte[] inData = new byte[45];
	
	try{
																				
		
		InputStream iStream = getClass().getResourceAsStream("/sets/obj"+setNumber+".set");
		
		iStream.read(inData, 0, 2);
		// The header product is the byte count. Each record takes 45 bytes: one slot index
		// followed by 44 data bytes.
		int number = inData[0] * inData[1] / 45;
		
		
		for ( int i = 0; i < 40; i ++)
		{	
			// Slots that the file does not name are left with imageNumber -1.
			inits[i].imageNumber = -1;
		}
										
		
		for ( int i = 0; i < number; i ++ )
		{
			
			iStream.read(inData, 0, 1);
			int tempObjNumber = inData[0];
			
			iStream.read(inData, 0, 44);
						
			// The index byte picks the slot, so it must be in 0..39.
			inits[tempObjNumber].type = inData[0];
			inits[tempObjNumber].imageNumber  = inData[1];
			inits[tempObjNumber].imageFileNumber  = inData[2];
			inits[tempObjNumber].numberOfAnimations  = inData[3];			
			
			// Five creation entries of 6 bytes each fill data bytes 4 to 33.
			for ( int j = 0; j < 5; j ++ )
			{					
				inits[tempObjNumber].creations[j].type = inData[4+j*6];
				inits[tempObjNumber].creations[j].offset[0] = inData[5+j*6];
				inits[tempObjNumber].creations[j].offset[1] = inData[6+j*6];
				inits[tempObjNumber].creations[j].timer = inData[7+j*6];
				
				// a negative timer depends on the difficulty
				if ( inits[tempObjNumber].creations[j].timer < 0){ 
					// For example, -10 becomes 10, then 20 at difficulty 0 or 5 at difficulty 2.
					inits[tempObjNumber].creations[j].timer *= -1;
					if ( difficulty == 0 ) inits[tempObjNumber].creations[j].timer *= 2;
					if ( difficulty == 2 ) inits[tempObjNumber].creations[j].timer /= 2;
				}
				inits[tempObjNumber].creations[j].init = inData[8+j*6];
				inits[tempObjNumber].creations[j].offsetRotation  = inData[9+j*6];
			}			


			inits[tempObjNumber].script  = inData[34];
			inits[tempObjNumber].hierarchy  = inData[35];
			inits[tempObjNumber].clip  = inData[36];
			inits[tempObjNumber].colSize[0]  = inData[37];
			inits[tempObjNumber].colSize[1]  = inData[38];
			inits[tempObjNumber].animType  = inData[39];
			inits[tempObjNumber].animSpeed  = inData[40];
			inits[tempObjNumber].hits  = inData[41];
			inits[tempObjNumber].speed  = inData[42];
			inits[tempObjNumber].score  = inData[43];
																						
		}
		
		
		iStream.close();		
							
		}
		catch (Exception e) { 			
					}
		
	}
	
	
	
}
