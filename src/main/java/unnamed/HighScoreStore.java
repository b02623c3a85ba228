/*
 * Keeps a five-entry high-score table plus the level, a sound-lock flag and a score in one record
 * of a MIDP record store. save writes the values in a fixed order, and load reads them back in the
 * same order, falling back to the constructor's arrays when the store has no records. insertScore
 * places a score at a given rank, shifting lower entries down, and saves at once. The arrays
 * passed to the constructor are used directly rather than copied.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class HighScoreStore {
    
    private RecordStore rms;
    private String rms_key;
    private String lastName = "";
    
    public String[] names = new String[5];
    public int[] intScores = new int[5];
    private String[] defaultNames = new String[5];
    private int[] defaultScores = new int[5];
    
    
	public int level;
	public boolean lockSound;
    public int m_intScore = 0;
        
    /**
     * names and defaultNames refer to the same array, and so do intScores and defaultScores. Edits
     * made through insertScore or load therefore also change the defaults, and change the caller's
     * arrays.
     */
    public HighScoreStore(String name, String[] strNames, int[] intScores) {
        
		rms_key = name;
        names = strNames;
		defaultNames = strNames;
        this.intScores = intScores;
		defaultScores = intScores;
        
    }

	public final void save() {
		
        ByteArrayOutputStream byteOutOutput = null;
        DataOutputStream dataOutput = null;
        try {
            
            // Passing true creates the store when it does not exist yet.
            rms = RecordStore.openRecordStore(rms_key, true); 

            byteOutOutput = new ByteArrayOutputStream();
            dataOutput = new DataOutputStream(byteOutOutput);
            //save the key variables in the rms
			dataOutput.writeInt(level);
			// The byte layout is an int level, a boolean lockSound and an int m_intScore, then one
			// UTF name and int score per entry. load must read the fields in exactly this order.
			dataOutput.writeBoolean(lockSound);
			dataOutput.writeInt(m_intScore);
            //save the list of high scores 
            for (int i = 0, l = names.length; i < l; i++) {
                // A null name makes writeUTF throw. The catch then reports it and no record is
                // written or updated.
                dataOutput.writeUTF(names[i]);
                dataOutput.writeInt(intScores[i]);
            }


          
            // Only record ID 1 is ever used. In an empty store addRecord creates it, since record
            // stores number their first record 1.
            if (rms.getNumRecords() > 0) {
               
                rms.setRecord(1, byteOutOutput.toByteArray(),0,byteOutOutput.size());

            } else {
                
                rms.addRecord(byteOutOutput.toByteArray(),0,byteOutOutput.size());

            }   
            
        } catch (Exception ex3) {
            System.out.println("Error in writing data "+ ex3);
        } finally {
			
            try{
                if(rms.getNumRecords() !=0){
                    byteOutOutput.close();
                    dataOutput.close();

                }
                rms.closeRecordStore();
            } catch (Exception y1) {
	            System.out.println("Exception while closing record after writing "+ y1 );
            }
        }
		
	}
	
	/**
	 * Reads the record written by save, field by field in the same order. The loop reads
	 * names.length entries. A shorter record throws EOFException partway through, leaving the
	 * fields read so far in place and the rest unchanged.
	 */
	public final void load() {
        
        ByteArrayInputStream byteInInput = null;
        DataInputStream dataInput = null;

        try {
			
            try {
                rms = RecordStore.openRecordStore(rms_key, true); 
            } catch (RecordStoreNotFoundException notFound) {
                return;
            }

            // An empty store, such as a first run, keeps the constructor's arrays, since the
            // defaults are the same arrays.
            if (rms.getNumRecords() == 0) {

                // defaults
                names = defaultNames;
                intScores = defaultScores;

            } else { 

                byte[] data = rms.getRecord(1); 
                byteInInput = new ByteArrayInputStream(data);
                dataInput = new DataInputStream(byteInInput); 
                    
                //read the key variables in the rms
				level = dataInput.readInt();
				lockSound = dataInput.readBoolean();
				m_intScore = dataInput.readInt();
				System.out.println("m_intScore  RMS  "+m_intScore);
                //read the list of high scores
                for (int i = 0, l = names.length; i < l; i++) {

                    names[i] = dataInput.readUTF();
                    intScores[i] = dataInput.readInt();

                }
            }
            
        } catch (Exception ex3) {
            System.out.println("Exception While reading   RMS " + ex3);
        }finally {	
		
			try {
			
                if (rms.getNumRecords() != 0) { 
					byteInInput.close();
                    dataInput.close();
					System.gc();
				}
                rms.closeRecordStore();
            }  catch (Exception y5) {
                System.out.println("Error in closing Rms while reading   " + y5);
            }
        }
		
    } 
	
    

    /**
     * i_level is the 0-based rank slot that receives the score. Entries from that slot down move
     * one place lower, and the last entry falls off. Example with 5 slots and i_level 2: slot 4
     * takes slot 3, slot 3 takes slot 2, then slot 2 gets the new score and name. The caller
     * decides whether the score qualifies, and i_level must lie within 0 to length - 1.
     */
    public final void insertScore(int i_level, int i_score, String s_name) {

        byte MAX = (byte) intScores.length;
        lastName = s_name;

        for (int i = MAX - 1; i > i_level; i--) {

            intScores[i] = intScores[i-1];
            names[i] = names[i-1];

        }
        
        intScores[i_level] = i_score;
        names[i_level] = lastName;
       
        save();
    }
}
