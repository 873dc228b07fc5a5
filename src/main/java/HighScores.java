/*
 * Keeps a five-entry high-score table, highest first, and stores it in the "highscores" record
 * store along with the characters returned by ArcadeFishing.getNameChars(). The constructor loads
 * record 1 if the store has records, and otherwise writes the defaults as a new record. addScore
 * inserts a score and rewrites the record through saveScores. The record holds five UTF name and
 * int score pairs followed by one char per name slot, so the read path and both write paths must
 * keep that order.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

final class HighScores
{
	/**
	 * Defaults, used until a stored record is read; names and scores are parallel arrays sorted by
	 * descending score.
	 */
	public String[] names = {"PIKE    ", "TROUT   ", "SALMON  ", "BASS    ", "MARLIN"};
	public int[]    scores = {10000, 8000, 5000, 3000, 1000};
	
	public HighScores()
   {
	    RecordStore recordStore = null;
		try
      {
			recordStore = RecordStore.openRecordStore("highscores",true);
			if(recordStore.getNumRecords()>0)
         {
				try
            {
					// The first record added gets id 1, so it is the one read here; any read error
					// is swallowed and leaves the defaults or a partly loaded table.
					byte[] record = recordStore.getRecord(1);
					if(record!=null)
               {
						DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(record));
						for(int i = 0; i<names.length; i++)
                  {
							names[i] = dataInputStream.readUTF();
							scores[i] = dataInputStream.readInt();
						}
						for(int i = 0; i<ArcadeFishing.getNameChars().length; i++)
                  {
                     ArcadeFishing.getNameChars()[i] = dataInputStream.readChar();
                  }
						// Spaces in the loaded name characters are turned into dots.
						for(int i = 0; i<ArcadeFishing.getNameChars().length; i++)
                  {
                     if(ArcadeFishing.getNameChars()[i]==' ')
                     {
                        ArcadeFishing.getNameChars()[i]='.';
                     }
                  }
					}
				}
				catch (Exception exception) {}
			}
			else
         {
				try
            {
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
					for(int i = 0; i<names.length; i++)
               {
						dataOutputStream.writeUTF(names[i]);
						dataOutputStream.writeInt(scores[i]);
					}
					for(int i = 0; i<ArcadeFishing.getNameChars().length; i++)
               {
                  dataOutputStream.writeChar(ArcadeFishing.getNameChars()[i]);
               }
					dataOutputStream.flush();
					dataOutputStream.close();
					byte[] record = byteArrayOutputStream.toByteArray();
					// On first run the defaults become record 1, which saveScores later
					// overwrites.
					recordStore.addRecord(record,0,record.length);
				}
				catch (Exception exception1) {}
			}
		}
		catch (Exception exception2) {}
		finally
      {
			if(recordStore!=null)
         {
				try
				{
					recordStore.closeRecordStore();
				}
            catch (Exception exception3) {}
			}
		}
    }

	/**
	 * A tie ranks above the existing entry; with the defaults, 5000 gives 2 and 999 gives -1.
	 */
	public final int rankOf(int score)
   {
		for(int i = 0; i<names.length; i++)
      {
			if(score>=scores[i])
         {
				return i;
			}
		}
		return -1;
	}

	/**
	 * With the defaults, 6000 lands at index 2, 5000 and 3000 shift to 3 and 4, and 1000 falls off
	 * the end.
	 */
	public final void addScore(int score, String playerName)
   {
		for(int i = 0; i<names.length; i++)
      {
			if(score>=scores[i])
         {
				// Copies from the bottom up so each entry moves before it is overwritten.
				for(int j = names.length-1; j>i; j--)
            {
					scores[j] = scores[j-1];
					names[j] = names[j-1];
				}
				scores[i] = score;
				names[i] = playerName;
				break;
			}
		}
		// Runs even when the score did not qualify, so every call rewrites the record.
		saveScores();
	}

   private void saveScores()
   {
	   RecordStore recordStore = null;
		try
      {
         // Declared outside the inner try so the catch can still add the bytes when only setRecord
         // failed; it stays null if serializing failed.
         byte[] record = null;
			recordStore = RecordStore.openRecordStore("highscores",true);
			try
         {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
				for(int i = 0; i<names.length; i++)
            {
					dataOutputStream.writeUTF(names[i]);
					dataOutputStream.writeInt(scores[i]);
				}
				for(int i = 0; i<ArcadeFishing.getNameChars().length; i++)
            {
               dataOutputStream.writeChar(ArcadeFishing.getNameChars()[i]);
            }
				dataOutputStream.flush();
				dataOutputStream.close();
				record = byteArrayOutputStream.toByteArray();
				recordStore.setRecord(1,record,0,record.length);
			}
			catch (Exception exception) {
            // No record to overwrite yet: add it instead
            if (record != null)
            {
               recordStore.addRecord(record,0,record.length);
            }
         }
		}
		catch (Exception exception2) {}
		finally
      {
			if(recordStore!=null)
         {
				try
				{
					recordStore.closeRecordStore();
				}
            catch (Exception exception3) {}
			}
		}
	}
}
