/*
 * JUnit tests for saving and continuing a game: leaving through the pause menu, the phone's pause
 * through the MIDlet, exiting, and game over. Each test puts state into the game, leaves, changes
 * the running statics, then starts again with Play.start. It then checks that the saved values are
 * read back and that the menu cursor rests on item 2. When no saved game exists, item 2 is absent
 * from the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SaveTest {
   /**
    * Pressing key code -6, then DOWN, then 5 must end on the main menu.
    */
   private static void pauseToMenu(ArcadeFishing game) {
      Play.press(-6);
      Play.action(Canvas.DOWN);
      Play.press(Canvas.KEY_NUM5);
      assertEquals(ArcadeFishing.MENU, game.screen);
   }

   @Test
   public void aGameLeftFromThePauseMenuContinuesAsItWas() {
      ArcadeFishing game = Play.newGame();
      ArcadeFishing.setScore(1234);
      game.keyPressed(game.getKeyCode(Canvas.LEFT));
      Play.frames(5);
      game.keyReleased(game.getKeyCode(Canvas.LEFT));
      Play.hookTo(100);
      Entity fish = ArcadeFishing.getFishA()[0];
      fish.setPosition(ArcadeFishing.getHookX() - 10, ArcadeFishing.getHookY());
      Entity.setActive(fish, true);
      Play.frames(30);
      // Nine values are recorded after 30 frames, including the hooked fish's position and state,
      // so each one can be compared after the load.
      int[] kept = {ArcadeFishing.getScore(), ArcadeFishing.getLevel(), ArcadeFishing.getTimeLeft(), ArcadeFishing.boatX, ArcadeFishing.getHookDepth(), Entity.getX(fish), Entity.getY(fish), Entity.getState(fish), ArcadeFishing.getFishCountC()};
      pauseToMenu(game);
      assertTrue(ArcadeFishing.hasSavedGame());
      // another game puts other values where the saved ones were, so only the load brings them back
      Play.open(game, 1);

      game = Play.start();
      // After the restart the cursor is on item 2 and every recorded value matches. Continuing
      // returns to PLAY with the fish still hooked, and landing it adds 100 to 1234.
      assertEquals(2, game.menuItems()[game.cursor]);
      fish = ArcadeFishing.getFishA()[0];
      int[] loaded = {ArcadeFishing.getScore(), ArcadeFishing.getLevel(), ArcadeFishing.getTimeLeft(), ArcadeFishing.boatX, ArcadeFishing.getHookDepth(), Entity.getX(fish), Entity.getY(fish), Entity.getState(fish), ArcadeFishing.getFishCountC()};
      for(int index = 0; index < kept.length; ++index) {
         assertEquals(kept[index], loaded[index]);
      }

      Play.press(Canvas.KEY_NUM5);
      assertEquals(ArcadeFishing.PLAY, game.screen);
      assertTrue(ArcadeFishing.hookBusy);
      Play.reelIn();
      assertEquals(1334, ArcadeFishing.getScore());
   }

   @Test
   public void thePhonesPauseSavesTheGameAndOnlyAGameInProgress() {
      Play.device();
      // The game here comes from the MIDlet rather than Play.newGame, so Play.game is set to it
      // before any Play call. Two presses of 5 and item 1 lead into play.
      ArcadeFishingMIDlet midlet = new ArcadeFishingMIDlet();
      midlet.startApp();
      ArcadeFishing game = ArcadeFishing.game;
      Play.game = game;
      Play.press(Canvas.KEY_NUM5);
      Play.press(Canvas.KEY_NUM5);
      Play.open(game, 1);
      ArcadeFishing.setScore(4321);
      // pauseApp moves the running game to PAUSE. After stop, the score and the in-progress flag
      // are cleared, so 4321 can only come back from the save.
      midlet.pauseApp();
      assertEquals(ArcadeFishing.PAUSE, game.screen);
      game.stop();
      ArcadeFishing.setScore(0);
      // a new start: the game is loaded, but in progress only once continued
      ArcadeFishing.setInProgress(false);
      Play.start();
      assertEquals(4321, ArcadeFishing.getScore());
      ArcadeFishing.setScore(0);
      // This pauseApp comes while the game is not in progress, so the saved 4321 must stay rather
      // than being replaced by 0.
      midlet.pauseApp();
      Play.start();
      assertTrue(ArcadeFishing.hasSavedGame());
      assertEquals(4321, ArcadeFishing.getScore());
   }

   @Test(timeout = 10000)
   public void exitSavesTheGameInProgressAndStopsTheGameLoop() {
      ArcadeFishing game = Play.newGame();
      pauseToMenu(game);
      ArcadeFishing.setScore(777);
      // Item 7 is opened with score 777 and run is called on the test thread. The timeout fails
      // the test if the loop never ends, and the next start finds 777 saved with the cursor on
      // item 2.
      Play.open(game, 7);
      game.run();
      ArcadeFishing.setScore(0);
      game = Play.start();
      assertEquals(2, game.menuItems()[game.cursor]);
      assertEquals(777, ArcadeFishing.getScore());
   }

   @Test
   public void gameOverLeavesNoGameToContinue() {
      ArcadeFishing game = Play.newGame();
      pauseToMenu(game);
      assertTrue(ArcadeFishing.hasSavedGame());
      // Key 5 continues from the menu. The time-out that follows ends the game, which leaves no
      // save and no menu item 2.
      Play.press(Canvas.KEY_NUM5);
      ArcadeFishing.setTimeLeft(1);
      Play.frames(ArcadeFishing.FPS);
      assertEquals(ArcadeFishing.GAME_OVER, game.screen);
      game = Play.start();
      assertFalse(ArcadeFishing.hasSavedGame());
      for(int index = 0; index < game.menuItems().length; ++index) {
         assertTrue(game.menuItems()[index] != 2);
      }
   }
}
