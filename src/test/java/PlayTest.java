/*
 * JUnit tests that drive an ArcadeFishing game through the Play helper and check hooking, landing,
 * scoring, baits, hazards, jumping fish, level completion and time-out by reading game state after
 * each step. Every test begins with Play.newGame. It then places entities next to the hook with
 * setPosition and setActive so that the next Play.frames call meets them, rather than waiting for
 * them to swim there. Most values read are static on ArcadeFishing and Entity, so a test sets the
 * ones it needs before checking them. The helpers hookSmallFish and takeBait share the opening
 * steps of several tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayTest {
   /**
    * Puts the first small fish ten pixels left of the hook at depth 100 and runs one frame. The
    * fish must then be on the hook, which the test reads as state 2 together with hookBusy, and
    * the hooked fish is returned to the caller.
    */
   private static Entity hookSmallFish() {
      Play.hookTo(100);
      Entity fish = ArcadeFishing.getFishA()[0];
      fish.setPosition(ArcadeFishing.getHookX() - 10, ArcadeFishing.getHookY());
      Entity.setActive(fish, true);
      Play.frames(1);
      assertEquals(2, Entity.getState(fish));
      assertTrue(ArcadeFishing.hookBusy);
      return fish;
   }

   // the hook at a bait, which hands its item over a few frames later
   private static void takeBait(Entity bait) {
      Play.hookTo(100);
      // The bait sits seven pixels left of the hook, nearer than the fish in hookSmallFish.
      bait.setPosition(ArcadeFishing.getHookX() - 7, ArcadeFishing.getHookY());
      Entity.setActive(bait, true);
      Play.frames(6);
   }

   @Test
   public void aCatchIsLandedAtTheBoatAndScoresThenTheSmallFishComesBack() {
      Play.newGame();
      Entity fish = hookSmallFish();
      // Reeling in one small fish scores 100. Two frames later the fish has left the water and the
      // hook is free.
      Play.reelIn();
      assertEquals(100, ArcadeFishing.getScore());
      assertTrue(ArcadeFishing.isCaught());
      Play.frames(2);
      assertFalse(Entity.isActive(fish));
      assertFalse(ArcadeFishing.hookBusy);
      // After smallFishDelay + 1 more frames the same entity is active again, so a landed small
      // fish comes back instead of staying caught.
      Play.frames(ArcadeFishing.smallFishDelay + 1);
      assertTrue(Entity.isActive(fish));
   }

   @Test
   public void aCrateKnocksTheCatchOffTheHookAndItStaysOff() {
      Play.newGame();
      Play.hookTo(100);
      // The first junk entity, placed three pixels from the hook, is taken like a fish and sets
      // hookBusy.
      Entity junk = ArcadeFishing.groups[ArcadeFishing.JUNK][0];
      junk.setPosition(ArcadeFishing.getHookX() - 3, ArcadeFishing.getHookY());
      Entity.setActive(junk, true);
      Play.frames(1);
      assertTrue(ArcadeFishing.hookBusy);
      // Target 0 is moved eight pixels left of and seven below the hook, where it meets the junk.
      // The junk must drop back to state 0 or 1, the hook must be free, and an effect timer must
      // be running.
      ArcadeFishing.getTargets()[0].setPosition(ArcadeFishing.getHookX() - 8, ArcadeFishing.getHookY() + 7);
      Play.frames(1);
      assertTrue(Entity.getState(junk) <= 1);
      assertFalse(ArcadeFishing.hookBusy);
      assertTrue(ArcadeFishing.getEffectTimer() > 0);
      // Five frames later the effect timer has reached 0 and the junk is still off the hook. After
      // reeling in, the junk is still active in the water and was not landed.
      Play.frames(5);
      assertTrue(Entity.getState(junk) <= 1);
      assertFalse(ArcadeFishing.hookBusy);
      assertEquals(0, ArcadeFishing.getEffectTimer());
      Play.reelIn();
      assertTrue(Entity.isActive(junk));
   }

   @Test
   public void theGrabOpensTheRightmostCrateAndItsTreasureIsLanded() {
      ArcadeFishing game = Play.newGame();
      // The level is changed to 5 and restarted, because the test then uses target index 5.
      ArcadeFishing.setLevel(5);
      game.startLevel();
      Play.calm();
      // RIGHT is held for 60 frames before the grab bait is taken. Afterwards the hook carries an
      // active attachment.
      game.keyPressed(game.getKeyCode(Canvas.RIGHT));
      Play.frames(60);
      game.keyReleased(game.getKeyCode(Canvas.RIGHT));
      takeBait(ArcadeFishing.getGrabBaits()[0]);
      assertTrue(Entity.isActive(ArcadeFishing.getHookAttachment()));
      Entity crate = ArcadeFishing.getTargets()[5];
      // The stock is read before the hook goes down to 20 above the seabed. At that depth crate 5
      // must reach state 9 and the stock must fall by one.
      int closed = ArcadeFishing.getAttachmentStock();
      Play.hookTo(ArcadeFishing.getSeabedY() - 20);
      assertEquals(9, Entity.getState(crate));
      assertEquals(closed - 1, ArcadeFishing.getAttachmentStock());
      // Ten frames later the crate is gone and the first treasure is active. Lowering the hook to
      // 7 above the seabed hooks the treasure in state 2, and landing it scores 250.
      Play.frames(10);
      Entity treasure = ArcadeFishing.getCrateDropsB()[0];
      assertTrue(Entity.isActive(treasure));
      assertFalse(Entity.isActive(crate));
      Play.hookTo(ArcadeFishing.getSeabedY() - 7);
      assertEquals(2, Entity.getState(treasure));
      Play.reelIn();
      assertEquals(250, ArcadeFishing.getScore());
   }

   @Test
   public void theNetLandsTheFishItMeets() {
      Play.newGame();
      takeBait(ArcadeFishing.getBaits()[0]);
      // After the first bait the reel entity is in state 7 and the hook is free. A fish placed 28
      // right of the boat at the net's height goes to state 13 after FIRE.
      Entity net = ArcadeFishing.getReel();
      assertEquals(7, Entity.getState(net));
      assertFalse(ArcadeFishing.hookBusy);
      Entity fish = ArcadeFishing.getFishA()[1];
      fish.setPosition(ArcadeFishing.boatX + 28, Entity.getY(net));
      Entity.setActive(fish, true);
      Play.action(Canvas.FIRE);
      Play.frames(1);
      assertEquals(13, Entity.getState(fish));
      // Waits up to 300 frames for netCatchShown, so the test does not depend on how long the net
      // takes. The netted fish scores 100, the same as a reeled-in one.
      for(int frame = 0; frame < 300 && !ArcadeFishing.netCatchShown; ++frame) {
         Play.frames(1);
      }

      assertTrue(ArcadeFishing.netCatchShown);
      assertEquals(100, ArcadeFishing.getScore());
      Play.frames(2);
      assertFalse(Entity.isActive(fish));
   }

   @Test
   public void aPowerUpTakenOnTheHookIsHeldUpToNine() {
      Play.newGame();
      Entity powerUp = ArcadeFishing.getBaits()[1];
      // The second bait is a power-up, and taking it raises the count from 0 to 1.
      takeBait(powerUp);
      assertEquals(1, ArcadeFishing.getPowerUpCount());
      assertFalse(ArcadeFishing.hookBusy);
      // With the count at 9 and the bait's state reset to 0, taking it again removes the bait but
      // leaves the count at 9.
      ArcadeFishing.setPowerUpCount(9);
      Entity.setState(powerUp, 0);
      takeBait(powerUp);
      assertFalse(Entity.isActive(powerUp));
      assertEquals(9, ArcadeFishing.getPowerUpCount());
   }

   @Test
   public void theSharkEatsTheCatchAndTheJellyfishStingsTheHook() {
      Play.newGame();
      Entity fish = hookSmallFish();
      Entity shark = ArcadeFishing.getSharks()[0];
      Entity.setActive(shark, true);
      Entity.setState(shark, 0);
      // The shark in state 0 is placed 41 left of and one below the hook. Within two frames the
      // hooked fish is gone and the hook is free.
      shark.setPosition(ArcadeFishing.getHookX() - 41, ArcadeFishing.getHookY() + 1);
      Play.frames(2);
      assertFalse(Entity.isActive(fish));
      assertFalse(ArcadeFishing.hookBusy);
      Entity.setActive(shark, false);
      Play.frames(ArcadeFishing.smallFishDelay + 1);
      assertTrue(Entity.isActive(fish));
      // The respawned fish is switched off before reeling in, so the empty hook scores 0.
      Entity.setActive(fish, false);
      Play.reelIn();
      assertEquals(0, ArcadeFishing.getScore());

      Play.hookTo(100);
      Entity jelly = ArcadeFishing.getJellies()[0];
      Entity.setActive(jelly, true);
      // A jellyfish ten pixels left of and four above the hook sets the sting timer to
      // stingLength.
      jelly.setPosition(ArcadeFishing.getHookX() - 10, ArcadeFishing.getHookY() - 4);
      Play.frames(1);
      assertEquals(ArcadeFishing.stingLength, ArcadeFishing.getStingTimer());
      Entity.setActive(jelly, false);
      int depth = ArcadeFishing.getHookDepth();
      // While the sting runs, DOWN leaves the hook depth unchanged for stingLength - 2 frames.
      // Four frames later the hook has gone deeper.
      Play.action(Canvas.DOWN);
      Play.frames(ArcadeFishing.stingLength - 2);
      assertEquals(depth, ArcadeFishing.getHookDepth());
      Play.frames(4);
      assertTrue(ArcadeFishing.getHookDepth() > depth);
   }

   @Test
   public void aJumpingFishLeapsAloneAndDivesBack() {
      Play.newGame();
      Entity leaper = ArcadeFishing.getFishC()[0];
      Entity other = ArcadeFishing.getFishC()[1];
      // The leaper is reset at x 60, y 120 and the jump chance is set to 3. The loop runs up to
      // 1000 frames, until the leaper's state rises above 1, which the test treats as a leap.
      leaper.reset(60, 120, 2, 0, true, 1);
      ArcadeFishing.setJumpChance(3);
      for(int frame = 0; frame < 1000 && Entity.getState(leaper) <= 1; ++frame) {
         Play.frames(1);
      }

      // The second fish is reset only after the leap has started. At that point isBlocked must
      // already be true and the leaper must not be hookable.
      other.reset(20, 150, 2, 0, true, 1);

      assertTrue(ArcadeFishing.isBlocked());
      assertFalse(Entity.isHookable(leaper));
      int highest = 120;
      for(int frame = 0; frame < 200 && Entity.getState(leaper) > 1; ++frame) {
         Play.frames(1);
         highest = Math.min(highest, Entity.getY(leaper));
         // In every frame at most one of the two fish may be above state 1, so the second fish
         // cannot leap at the same time.
         assertTrue(Entity.getState(leaper) <= 1 || Entity.getState(other) <= 1);
      }

      // Smaller y is higher, so the leaper must rise above y 42 and then end at or below its
      // starting y of 120.
      assertTrue(highest < 42);
      assertTrue(Entity.getY(leaper) >= 120);
      // Once the leaper is back, blocking follows only whether the other fish is leaping.
      assertEquals(Entity.getState(other) > 1, ArcadeFishing.isBlocked());
   }

   @Test
   public void landingTheQuotaCompletesTheLevel() {
      ArcadeFishing game = Play.newGame();
      // caughtCount is set one short of the level quota from getFishCountC, so landing one fish of
      // the third kind completes the level and scores 300.
      ArcadeFishing.setCaughtCount(ArcadeFishing.getFishCountC() - 1);
      Play.hookTo(100);
      Entity fish = ArcadeFishing.getFishC()[0];
      fish.reset(ArcadeFishing.getHookX() - 11, ArcadeFishing.getHookY(), 2, 0, true, 1);
      Play.frames(1);
      Play.reelIn();
      assertEquals(300, ArcadeFishing.getScore());
      assertEquals(ArcadeFishing.LEVEL_DONE, game.screen);
      // Key 5 starts level 2, which has a quota of 4 and a count back at 0. The spawn chance read
      // on level 2 must be smaller than that of a freshly started level 1.
      Play.press(Canvas.KEY_NUM5);
      assertEquals(ArcadeFishing.PLAY, game.screen);
      assertEquals(2, ArcadeFishing.getLevel());
      assertEquals(4, ArcadeFishing.getFishCountC());
      assertEquals(0, ArcadeFishing.caughtCount);
      int chance = ArcadeFishing.getFishCSpawnChance();
      ArcadeFishing.setLevel(1);
      game.startLevel();
      assertTrue(chance < ArcadeFishing.getFishCSpawnChance());
   }

   @Test
   public void timeOutUsesAPowerUpThenEndsTheGameIntoTheScoreTable() {
      ArcadeFishing game = Play.newGame();
      ArcadeFishing.setPowerUpCount(1);
      // With one power-up and one second left, FPS frames make one second. That second spends the
      // power-up and resets the time to powerUpSeconds instead of ending the game.
      ArcadeFishing.setTimeLeft(1);
      Play.frames(ArcadeFishing.FPS);
      assertEquals(ArcadeFishing.PLAY, game.screen);
      assertEquals(ArcadeFishing.powerUpSeconds, ArcadeFishing.getTimeLeft());
      assertEquals(0, ArcadeFishing.getPowerUpCount());
      // With no power-ups left, the next time-out gives GAME_OVER and clears the save. The rank
      // for 99999 is read before the name is entered.
      ArcadeFishing.setTimeLeft(1);
      ArcadeFishing.setScore(99999);
      Play.frames(ArcadeFishing.FPS);
      assertEquals(ArcadeFishing.GAME_OVER, game.screen);
      assertFalse(ArcadeFishing.hasSavedGame());
      int rank = ArcadeFishing.highScores.rankOf(99999);
      Play.press(Canvas.KEY_NUM5);
      assertEquals(ArcadeFishing.NAME, game.screen);
      // RIGHT then UP edits the name. The table must hold the name chars with dots turned into
      // spaces.
      Play.action(Canvas.RIGHT);
      Play.action(Canvas.UP);
      String name = new String(ArcadeFishing.getNameChars()).replace('.', ' ');
      Play.press(Canvas.KEY_NUM5);
      assertEquals(ArcadeFishing.SCORES, game.screen);
      assertEquals(99999, ArcadeFishing.highScores.scores[rank]);
      assertEquals(name, ArcadeFishing.highScores.names[rank]);
   }
}
