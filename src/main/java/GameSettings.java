/*
 * Keeps four user settings, sound, music, control mode and speed level, in the "settings" record
 * store. The constructor reads them from the first record found, or writes the defaults into an
 * empty store. save writes them back over record 1, falling back to adding a record. Both
 * directions use four ints in that fixed order, and loaded values pass through clampSettings.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

final class GameSettings {
   /**
    * Stored as ints; clampSettings maps any value other than 0 or 1 to a fixed fallback.
    */
   public int soundOn = 1;
   public int musicOn = 1;
   /**
    * The default is taken from ArcadeFishing when the object is built; a loaded value replaces it.
    */
   public int controlMode = ArcadeFishing.getDefaultControlMode();
   public int speedLevel = 0;

   public GameSettings() {
      RecordStore store = null;
      RecordEnumeration enumeration = null;

      try {
         // The enumeration is made before the count check and released in finally; only its first
         // record is read.
         enumeration = (store = RecordStore.openRecordStore("settings", true)).enumerateRecords(null, null, false);
         if (store.getNumRecords() > 0) {
            try {
               ByteArrayInputStream buffer = new ByteArrayInputStream(enumeration.nextRecord());
               DataInputStream input = new DataInputStream(buffer);
               // A record shorter than four ints throws partway; fields read before that keep
               // their new values, and clampSettings is skipped.
               this.soundOn = input.readInt();
               this.musicOn = input.readInt();
               this.controlMode = input.readInt();
               this.speedLevel = input.readInt();
               this.clampSettings();
            } catch (Exception e) {
            }
         } else {
            try {
               ByteArrayOutputStream buffer = new ByteArrayOutputStream();
               DataOutputStream output;
               (output = new DataOutputStream(buffer)).writeInt(this.soundOn);
               output.writeInt(this.musicOn);
               output.writeInt(this.controlMode);
               output.writeInt(this.speedLevel);
               output.flush();
               output.close();
               byte[] bytes = buffer.toByteArray();
               store.addRecord(bytes, 0, bytes.length);
            } catch (Exception e) {
            }
         }
      } catch (Exception e) {
         return;
      } finally {
         if (store != null) {
            try {
               if (enumeration != null) {
                  enumeration.destroy();
               }

               store.closeRecordStore();
            } catch (Exception e) {
            }
         }

      }

   }

   private final void clampSettings() {
      // An invalid sound value becomes 0, while an invalid music value becomes 1.
      if (this.soundOn != 1 && this.soundOn != 0) {
         this.soundOn = 0;
      }

      if (this.musicOn != 1 && this.musicOn != 0) {
         this.musicOn = 1;
      }

      // Control mode must be 0 or 1; e.g. 2 or -1 becomes 0.
      if (this.controlMode < 0 || this.controlMode >= 2) {
         this.controlMode = 0;
      }

      // Speed levels 1 to 3 are kept; 0 stays 0 and anything else, e.g. 7, becomes 0.
      if (this.speedLevel <= 0 || this.speedLevel >= 4) {
         this.speedLevel = 0;
      }

   }

   public final void save() {
      RecordStore store = null;

      try {
         byte[] bytes = null;
         store = RecordStore.openRecordStore("settings", true);

         try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream output;
            (output = new DataOutputStream(buffer)).writeInt(this.soundOn);
            output.writeInt(this.musicOn);
            output.writeInt(this.controlMode);
            output.writeInt(this.speedLevel);
            output.flush();
            output.close();
            bytes = buffer.toByteArray();
            // Overwrites the record with id 1, which the constructor's addRecord creates in an
            // empty store.
            store.setRecord(1, bytes, 0, bytes.length);
         } catch (Exception e) {
            // Overwriting failed, e.g. because the record does not exist yet: add it instead
            if (bytes != null) {
               store.addRecord(bytes, 0, bytes.length);
            }
         }
      } catch (Exception e) {
         return;
      } finally {
         if (store != null) {
            try {
               store.closeRecordStore();
            } catch (Exception e) {
            }
         }

      }

   }
}
