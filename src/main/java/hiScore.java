/*
 * Keeps a five-entry high-score table of scores and names, best first, and stores it as record 1
 * of a device record store. The constructor opens or creates the store and loads that record,
 * writing the defaults as a new record if none exists. checkForHiscore and setName change the
 * arrays in memory, and close writes them back with saveHiScores. Each record is five pairs of an
 * int score followed by a UTF name.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

class hiScore  {
	int[] score = new int[] {16000, 8000, 4000, 2000, 1000};
	String[] namn = new String[] {"MMT", "AMD", "TYS", "LKT", "MKT"};	
	private javax.microedition.rms.RecordStore recordStore = null;
    public hiScore() {
		 try {
              recordStore = javax.microedition.rms.RecordStore.openRecordStore("cbhs.set", true);
         } catch (javax.microedition.rms.RecordStoreException e) {
              System.out.println(e);
              e.printStackTrace();
			 }
		 try
        {
            ByteArrayInputStream byteArrayInputStream = 
                new ByteArrayInputStream(recordStore.getRecord(1));
            DataInputStream dataInputStream = 
                new DataInputStream(byteArrayInputStream);
            try
            {    
					// A record shorter than five pairs raises EOFException, which leaves the
					// remaining slots at their defaults.
					for (int p=0; p<5; p++) {
                    score[p] = dataInputStream.readInt();
                    namn[p] = dataInputStream.readUTF();
					}             
            }
            catch (EOFException e)
            {
                System.out.println(e);
                e.printStackTrace();
            }
            catch (IOException e)
            {
                System.out.println(e);
                e.printStackTrace();
            }
        } 
		  catch (javax.microedition.rms.RecordStoreNotOpenException e) {} 
		  catch (javax.microedition.rms.InvalidRecordIDException e) {
				createRMS();
			} 
		  catch (javax.microedition.rms.RecordStoreException e) {}
	 }
    /**
     * Saves before closing because edits to the arrays reach the store only through saveHiScores.
     */
    public void close() {
        saveHiScores();
		 try {
              recordStore.closeRecordStore();
         } catch (javax.microedition.rms.RecordStoreException e) {
				}
		 }
	public void createRMS() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
				for (int p=0; p<5; p++) {				
	             dataOutputStream.writeInt(score[p]);
	             dataOutputStream.writeUTF(namn[p]);
				}	
        }
        catch (IOException e)
        {
            System.out.println(e);
            e.printStackTrace();
        }
        byte[] newState = byteArrayOutputStream.toByteArray();      
         try {
               recordStore.addRecord(newState, 0, newState.length);
         } catch (javax.microedition.rms.RecordStoreException e) {
               System.out.println(e);
               e.printStackTrace();
         }
	}	
    public void saveHiScores() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
				for (int p=0; p<5; p++) {				
	             dataOutputStream.writeInt(score[p]);
	             dataOutputStream.writeUTF(namn[p]);
				}	
      }
        catch (IOException e)
        {
            System.out.println(e);
            e.printStackTrace();
        }
        byte[] state = byteArrayOutputStream.toByteArray();    
        try
        {    
            // Replaces record 1, so it relies on the constructor having read or created that
            // record.
            recordStore.setRecord(1, state, 0, state.length);  
        } 
		  catch (javax.microedition.rms.RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }
	/**
	 * Finds the first slot that newScore equals or beats, shifts that slot and the ones below it
	 * down one place, dropping the last, and returns the slot's index. It returns -1 if the score
	 * is below all five. The returned slot keeps the old name until setName replaces it. Example:
	 * with 16000, 8000, 4000, 2000, 1000 and a new score of 5000, i is 2, 4000 and 2000 move to
	 * slots 3 and 4, and the method returns 2.
	 */
	public int checkForHiscore(int newScore) {
		for (int i=0; i<5; i++) {
			if (newScore>=score[i]) {
				for (int j=3; j>=i; j--) {
					score[j+1]=score[j];
					namn[j+1]=namn[j];
				}
				score[i] = newScore;
				return i;	
			}
		}
		return -1;
	}	
	public void setName(int nr, String name) {
		namn[nr]=name;
	}
	public String getName(int nr) {
		return namn[nr];
	}
	public String getScore(int nr) {
		return score[nr]+"";
	}
}
