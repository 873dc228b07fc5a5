/*
 * Saves a game in progress to the "autosave" record store and restores it. Creating an AutoSave
 * performs the load: it reads record 1, whose leading boolean says whether game state follows. If
 * it does, it pushes each scalar back into ArcadeFishing's static state, then lets the reel, the
 * hook attachment and each counted array entity read their own bytes; an empty store is instead
 * seeded with a lone false flag. save writes the same layout in the same order, so a field added,
 * dropped or moved in one method must change identically in the other. Failures are swallowed, and
 * finally closes the store.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Holds no state of its own: constructing an instance is the load step, while save is static and
 * needs no instance.
 */
final class AutoSave {
   public AutoSave() {
      // Null until the store opens, so finally closes only a store that was actually opened.
      RecordStore store = null;

      try {
         // Passing true creates the store when it is absent, so a first run finds zero records and
         // takes the seeding branch below.
         store = RecordStore.openRecordStore("autosave", true);
         if (store.getNumRecords() > 0) {
            try {
               byte[] record;
               // The record read is id 1, the first id the store hands out; getRecord gives null
               // for a record with no data, and then nothing at all is loaded.
               if ((record = store.getRecord(1)) != null) {
                  DataInputStream input;
                  // The leading flag tells whether the record holds a saved game
                  ArcadeFishing.setSavedGame((input = new DataInputStream(new ByteArrayInputStream(record))).readBoolean());
                  // hasSavedGame now reflects the flag just read, so this picks between restoring
                  // and clearing.
                  if (ArcadeFishing.hasSavedGame()) {
                     // Loading happens in place, field by field; if a read throws, the catch below
                     // ends the restore there and everything set before it keeps its loaded value.
                     ArcadeFishing.setContinueOffered(true);
                     // Each readInt consumes the next 4 bytes and each readBoolean 1 byte, so
                     // every read must match the type and position of the write at the same point
                     // in save; after the flag, score is the first int.
                     ArcadeFishing.setScore(input.readInt());
                     ArcadeFishing.setLevel(input.readInt());
                     ArcadeFishing.setTimeLeft(input.readInt());
                     ArcadeFishing.setBoatX(input.readInt());
                     ArcadeFishing.setBoatY(input.readInt());
                     ArcadeFishing.setHookDepth(input.readInt());
                     ArcadeFishing.setPowerUpCount(input.readInt());
                     ArcadeFishing.setHookBusy(input.readBoolean());
                     ArcadeFishing.setHookReeledIn(input.readBoolean());
                     // Range fields come in the order A, then C with its vertical range, then B,
                     // and the spawn chances below likewise list C before B; that sequence is the
                     // stored layout and save follows it.
                     ArcadeFishing.setFishAMinX(input.readInt());
                     ArcadeFishing.setFishAMaxX(input.readInt());
                     ArcadeFishing.setFishCMinX(input.readInt());
                     ArcadeFishing.setFishCMaxX(input.readInt());
                     ArcadeFishing.setFishCRangeY(input.readInt());
                     ArcadeFishing.setFishBMinX(input.readInt());
                     ArcadeFishing.setFishBMaxX(input.readInt());
                     ArcadeFishing.setJunkMinX(input.readInt());
                     ArcadeFishing.setJunkMaxX(input.readInt());
                     ArcadeFishing.setBaitMinX(input.readInt());
                     ArcadeFishing.setBaitMaxX(input.readInt());
                     ArcadeFishing.setFloatMinX(input.readInt());
                     ArcadeFishing.setFloatMaxX(input.readInt());
                     ArcadeFishing.setFloatRangeY(input.readInt());
                     ArcadeFishing.setSeabedY(input.readInt());
                     ArcadeFishing.setFishCSpawnChance(input.readInt());
                     ArcadeFishing.setFishBSpawnChance(input.readInt());
                     ArcadeFishing.setJunkSpawnChance(input.readInt());
                     ArcadeFishing.setAttachmentSpawnChance(input.readInt());
                     ArcadeFishing.setReelSpawnChance(input.readInt());
                     ArcadeFishing.setPowerUpSpawnChance(input.readInt());
                     ArcadeFishing.setJumpChance(input.readInt());
                     ArcadeFishing.setCaughtCount(input.readInt());
                     ArcadeFishing.setFishBSpawnCount(input.readInt());
                     ArcadeFishing.setAttachmentStock(input.readInt());
                     ArcadeFishing.setTick(input.readInt());
                     ArcadeFishing.setSwell(input.readInt());
                     // Some values are public static fields assigned directly rather than through
                     // setters; they still occupy fixed slots in the same stream.
                     ArcadeFishing.caughtShown = input.readBoolean();
                     ArcadeFishing.netCatchShown = input.readBoolean();
                     ArcadeFishing.setEffectX(input.readInt());
                     ArcadeFishing.setEffectY(input.readInt());
                     ArcadeFishing.setEffectTimer(input.readInt());
                     ArcadeFishing.debugDraw = input.readBoolean();
                     ArcadeFishing.hookSinking = input.readBoolean();
                     ArcadeFishing.hookRising = input.readBoolean();
                     ArcadeFishing.setStingTimer(input.readInt());
                     ArcadeFishing.secondTimer = input.readInt();
                     ArcadeFishing.smallFishTimer = input.readInt();
                     ArcadeFishing.effectLength = input.readInt();
                     ArcadeFishing.extraTimeShown = input.readBoolean();
                     ArcadeFishing.lineSpeed = input.readInt();
                     ArcadeFishing.boatSpeed = input.readInt();
                     ArcadeFishing.boatMinX = input.readInt();
                     ArcadeFishing.boatMaxX = input.readInt();
                     ArcadeFishing.powerUpSeconds = input.readInt();
                     ArcadeFishing.stingLength = input.readInt();
                     ArcadeFishing.smallFishDelay = input.readInt();
                     ArcadeFishing.leapSpeed = input.readInt();
                     ArcadeFishing.swellStep = input.readInt();
                     ArcadeFishing.swellHeight = input.readInt();
                     ArcadeFishing.levelSeconds = input.readInt();
                     ArcadeFishing.skyColor = input.readInt();
                     // Hook coordinates sit here in the layout, apart from the hook fields read
                     // near the top; save writes them at the same point.
                     ArcadeFishing.setHookX(input.readInt());
                     ArcadeFishing.setHookY(input.readInt());
                     ArcadeFishing.setJumper(input.readInt());
                     ArcadeFishing.setHookGroup(input.readInt());
                     ArcadeFishing.setHookIndex(input.readInt());
                     ArcadeFishing.setLastPoints(input.readInt());
                     ArcadeFishing.setNetCount(input.readInt());
                     ArcadeFishing.setShownScore(input.readInt());
                     ArcadeFishing.setPowerUpSpawned(input.readBoolean());
                     ArcadeFishing.setReelSpawned(input.readBoolean());
                     ArcadeFishing.setWaterY(input.readInt());
                     ArcadeFishing.rodOffsetX = input.readInt();
                     ArcadeFishing.levelBannerShown = input.readBoolean();
                     // These counts decide how many entity records the loops below read, so they
                     // must be restored before any entity; e.g. with fish count A of 3 and B of 0,
                     // three FishA records follow the hook attachment and FishC records come right
                     // after them.
                     ArcadeFishing.setFishCountA(input.readInt());
                     ArcadeFishing.setFishCountB(input.readInt());
                     ArcadeFishing.setFishCountC(input.readInt());
                     ArcadeFishing.setTargetCount(input.readInt());
                     ArcadeFishing.setCrateDropCount(input.readInt());
                     ArcadeFishing.setCrateDropCountB(input.readInt());
                     ArcadeFishing.setJunkCount(input.readInt());
                     ArcadeFishing.setGrabBaitCount(input.readInt());
                     ArcadeFishing.setBaitCount(input.readInt());
                     ArcadeFishing.setSharkCount(input.readInt());
                     ArcadeFishing.setJellyCount(input.readInt());
                     ArcadeFishing.setHookTop(input.readInt());
                     ArcadeFishing.setBoatBaseY(input.readInt());
                     // The reel and the hook attachment read their own fields from the shared
                     // stream; how many bytes each takes is set by its load method and must equal
                     // what its save writes.
                     ArcadeFishing.getReel().load(input);
                     ArcadeFishing.getHookAttachment().load(input);

                     int index;
                     // Each array must already hold at least as many elements as its count; a
                     // larger count makes the index run past the array, which throws and stops the
                     // restore in the catch.
                     for(index = 0; index < ArcadeFishing.getFishCountA(); ++index) {
                        ArcadeFishing.getFishA()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getFishCountB(); ++index) {
                        ArcadeFishing.getFishB()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getFishCountC(); ++index) {
                        ArcadeFishing.getFishC()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getTargetCount(); ++index) {
                        ArcadeFishing.getTargets()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getCrateDropCount(); ++index) {
                        ArcadeFishing.getCrateDrops()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getCrateDropCountB(); ++index) {
                        ArcadeFishing.getCrateDropsB()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getJunkCount(); ++index) {
                        ArcadeFishing.getJunk()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getGrabBaitCount(); ++index) {
                        ArcadeFishing.getGrabBaits()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getBaitCount(); ++index) {
                        ArcadeFishing.getBaits()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.getSharkCount(); ++index) {
                        ArcadeFishing.getSharks()[index].load(input);
                     }

                     // Jellies are the last block, so any bytes after them are never read.
                     for(index = 0; index < ArcadeFishing.getJellyCount(); ++index) {
                        ArcadeFishing.getJellies()[index].load(input);
                     }
                  } else {
                     // A record holding only a false flag means no game to resume, so the
                     // in-progress state and the continue offer are both cleared.
                     ArcadeFishing.setInProgress(false);
                     ArcadeFishing.setContinueOffered(false);
                  }
               }
            } catch (Exception e) {
            }
         } else {
            // Seeds an empty store with a one-byte record holding false, so later loads find a
            // record and save can overwrite it.
            try {
               ByteArrayOutputStream buffer = new ByteArrayOutputStream();
               DataOutputStream output;
               (output = new DataOutputStream(buffer)).writeBoolean(false);
               // Keeps the in-memory flag equal to what is being written.
               ArcadeFishing.setSavedGame(false);
               output.flush();
               output.close();
               byte[] bytes = buffer.toByteArray();
               // In an empty store this record receives id 1, the id that both the load and save
               // paths use.
               store.addRecord(bytes, 0, bytes.length);
            } catch (Exception e) {
            }
         }
      } catch (Exception e) {
         // Returning from the catch still runs finally, so the store is closed even when an error
         // escapes the inner blocks.
         return;
      } finally {
         // The store stays null when openRecordStore itself threw, and then there is nothing to
         // close; an error while closing is ignored.
         if (store != null) {
            try {
               store.closeRecordStore();
            } catch (Exception e) {
            }
         }

      }

   }

   /**
    * Serialises the current game to record 1 when one is in progress, or a lone false flag
    * otherwise, so the next load either restores the game or clears the continue option.
    */
   public static void save() {
      RecordStore store = null;

      try {
         // Declared outside the inner try so its catch can tell whether serialisation finished: it
         // is still null when the error came before toByteArray, and then nothing is added.
         byte[] bytes = null;
         // Passing true creates the store when absent, in which case it has no record 1 yet.
         store = RecordStore.openRecordStore("autosave", true);

         try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(buffer);
            // Only a game in progress is written in full; the saved flag is set in memory first so
            // it agrees with the true written next.
            if (ArcadeFishing.isInProgress()) {
               ArcadeFishing.setSavedGame(true);
               // The flag must be the first byte, since the constructor reads it before anything
               // else to decide whether more data follows.
               output.writeBoolean(true);
               // From here every write mirrors one read in the constructor, with the same type and
               // the same position; e.g. swapping score and level here would restore each into the
               // other.
               output.writeInt(ArcadeFishing.getScore());
               output.writeInt(ArcadeFishing.getLevel());
               output.writeInt(ArcadeFishing.getTimeLeft());
               output.writeInt(ArcadeFishing.getBoatX());
               output.writeInt(ArcadeFishing.getBoatY());
               output.writeInt(ArcadeFishing.getHookDepth());
               output.writeInt(ArcadeFishing.getPowerUpCount());
               output.writeBoolean(ArcadeFishing.isHookBusy());
               output.writeBoolean(ArcadeFishing.isHookReeledIn());
               output.writeInt(ArcadeFishing.getFishAMinX());
               output.writeInt(ArcadeFishing.getFishAMaxX());
               output.writeInt(ArcadeFishing.getFishCMinX());
               output.writeInt(ArcadeFishing.getFishCMaxX());
               output.writeInt(ArcadeFishing.getFishCRangeY());
               output.writeInt(ArcadeFishing.getFishBMinX());
               output.writeInt(ArcadeFishing.getFishBMaxX());
               output.writeInt(ArcadeFishing.getJunkMinX());
               output.writeInt(ArcadeFishing.getJunkMaxX());
               output.writeInt(ArcadeFishing.getBaitMinX());
               output.writeInt(ArcadeFishing.getBaitMaxX());
               output.writeInt(ArcadeFishing.getFloatMinX());
               output.writeInt(ArcadeFishing.getFloatMaxX());
               output.writeInt(ArcadeFishing.getFloatRangeY());
               output.writeInt(ArcadeFishing.getSeabedY());
               output.writeInt(ArcadeFishing.getFishCSpawnChance());
               output.writeInt(ArcadeFishing.getFishBSpawnChance());
               output.writeInt(ArcadeFishing.getJunkSpawnChance());
               output.writeInt(ArcadeFishing.getAttachmentSpawnChance());
               output.writeInt(ArcadeFishing.getReelSpawnChance());
               output.writeInt(ArcadeFishing.getPowerUpSpawnChance());
               output.writeInt(ArcadeFishing.getJumpChance());
               output.writeInt(ArcadeFishing.getCaughtCount());
               output.writeInt(ArcadeFishing.getFishBSpawnCount());
               output.writeInt(ArcadeFishing.getAttachmentStock());
               output.writeInt(ArcadeFishing.getTick());
               output.writeInt(ArcadeFishing.getSwell());
               output.writeBoolean(ArcadeFishing.caughtShown);
               output.writeBoolean(ArcadeFishing.netCatchShown);
               output.writeInt(ArcadeFishing.getEffectX());
               output.writeInt(ArcadeFishing.getEffectY());
               output.writeInt(ArcadeFishing.getEffectTimer());
               output.writeBoolean(ArcadeFishing.debugDraw);
               output.writeBoolean(ArcadeFishing.hookSinking);
               output.writeBoolean(ArcadeFishing.hookRising);
               output.writeInt(ArcadeFishing.getStingTimer());
               output.writeInt(ArcadeFishing.secondTimer);
               output.writeInt(ArcadeFishing.smallFishTimer);
               output.writeInt(ArcadeFishing.effectLength);
               output.writeBoolean(ArcadeFishing.extraTimeShown);
               output.writeInt(ArcadeFishing.lineSpeed);
               output.writeInt(ArcadeFishing.boatSpeed);
               output.writeInt(ArcadeFishing.boatMinX);
               output.writeInt(ArcadeFishing.boatMaxX);
               output.writeInt(ArcadeFishing.powerUpSeconds);
               output.writeInt(ArcadeFishing.stingLength);
               output.writeInt(ArcadeFishing.smallFishDelay);
               output.writeInt(ArcadeFishing.leapSpeed);
               output.writeInt(ArcadeFishing.swellStep);
               output.writeInt(ArcadeFishing.swellHeight);
               output.writeInt(ArcadeFishing.levelSeconds);
               output.writeInt(ArcadeFishing.skyColor);
               output.writeInt(ArcadeFishing.getHookX());
               output.writeInt(ArcadeFishing.getHookY());
               output.writeInt(ArcadeFishing.getJumper());
               output.writeInt(ArcadeFishing.getHookGroup());
               output.writeInt(ArcadeFishing.getHookIndex());
               output.writeInt(ArcadeFishing.getLastPoints());
               output.writeInt(ArcadeFishing.getNetCount());
               output.writeInt(ArcadeFishing.getShownScore());
               output.writeBoolean(ArcadeFishing.isPowerUpSpawned());
               output.writeBoolean(ArcadeFishing.isReelSpawned());
               output.writeInt(ArcadeFishing.getWaterY());
               output.writeInt(ArcadeFishing.rodOffsetX);
               output.writeBoolean(ArcadeFishing.levelBannerShown);
               // Counts precede the entity blocks so the loader knows how many records to read in
               // each loop before reaching them.
               output.writeInt(ArcadeFishing.getFishCountA());
               output.writeInt(ArcadeFishing.getFishCountB());
               output.writeInt(ArcadeFishing.getFishCountC());
               output.writeInt(ArcadeFishing.getTargetCount());
               output.writeInt(ArcadeFishing.getCrateDropCount());
               output.writeInt(ArcadeFishing.getCrateDropCountB());
               output.writeInt(ArcadeFishing.getJunkCount());
               output.writeInt(ArcadeFishing.getGrabBaitCount());
               output.writeInt(ArcadeFishing.getBaitCount());
               output.writeInt(ArcadeFishing.getSharkCount());
               output.writeInt(ArcadeFishing.getJellyCount());
               output.writeInt(ArcadeFishing.getHookTop());
               output.writeInt(ArcadeFishing.getBoatBaseY());
               // Reel, then hook attachment, the same order the constructor loads them.
               ArcadeFishing.getReel().save(output);
               ArcadeFishing.getHookAttachment().save(output);

               int index;
               // Only the first count elements of each array are written; any elements beyond the
               // count are left out of the record.
               for(index = 0; index < ArcadeFishing.getFishCountA(); ++index) {
                  ArcadeFishing.getFishA()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getFishCountB(); ++index) {
                  ArcadeFishing.getFishB()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getFishCountC(); ++index) {
                  ArcadeFishing.getFishC()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getTargetCount(); ++index) {
                  ArcadeFishing.getTargets()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getCrateDropCount(); ++index) {
                  ArcadeFishing.getCrateDrops()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getCrateDropCountB(); ++index) {
                  ArcadeFishing.getCrateDropsB()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getJunkCount(); ++index) {
                  ArcadeFishing.getJunk()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getGrabBaitCount(); ++index) {
                  ArcadeFishing.getGrabBaits()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getBaitCount(); ++index) {
                  ArcadeFishing.getBaits()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.getSharkCount(); ++index) {
                  ArcadeFishing.getSharks()[index].save(output);
               }

               // Jellies come last; their block ends the record.
               for(index = 0; index < ArcadeFishing.getJellyCount(); ++index) {
                  ArcadeFishing.getJellies()[index].save(output);
               }
            } else {
               // No game in progress: the record shrinks to one false byte, which makes the next
               // load clear the in-progress and continue state.
               output.writeBoolean(false);
            }

            // Flushing and closing before toByteArray makes sure the array holds every byte
            // written.
            output.flush();
            output.close();
            bytes = buffer.toByteArray();
            // setRecord replaces the whole of record 1 and accepts a length different from the old
            // one, e.g. a full snapshot replacing a one-byte false record.
            store.setRecord(1, bytes, 0, bytes.length);
         } catch (Exception e) {
            // Overwriting failed, e.g. because the record does not exist yet: add it instead
            if (bytes != null) {
               store.addRecord(bytes, 0, bytes.length);
            }
         }
      } catch (Exception e) {
         // Any failure, including one from addRecord in the inner catch, ends the save; finally
         // still closes the store.
         return;
      } finally {
         // Closing is skipped when opening failed; an error while closing is ignored.
         if (store != null) {
            try {
               store.closeRecordStore();
            } catch (Exception e) {
            }
         }

      }

   }
}
