import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

// Test helper: the game screen on MicroEmulator's headless device, driven by keys and frames as the game loop does
final class Play {
   /**
    * static, so the headless device is started at most once per JVM, however many tests launch a
    * game
    */
   private static boolean device;
   static ArcadeFishing game;
   private static Graphics graphics;

   // MicroEmulator's headless phone, set up once
   static void device() {
      if(!device) {
         Headless.main(new String[0]);
         device = true;
      }
   }

   // a new game screen, at the language choice
   static ArcadeFishing launch() {
      device();
      game = new ArcadeFishing(null);
      // an off-screen image the size of the canvas, so paint can run every frame without a real
      // display
      graphics = Image.createImage(game.getWidth(), game.getHeight()).getGraphics();
      return game;
   }

   // a new game screen, English chosen, at the main menu
   static ArcadeFishing start() {
      launch();
      press(Canvas.KEY_NUM5);
      press(Canvas.KEY_NUM5);
      return game;
   }

   // chooses the main menu's item by its text
   static void open(ArcadeFishing game, int item) {
      // compares menu entries by value, not by index; an item missing from menuItems() loops
      // forever
      while(game.menuItems()[game.cursor] != item) {
         action(Canvas.DOWN);
      }

      press(Canvas.KEY_NUM5);
   }

   // the main menu's New game on a calm sea: only the crates are there, and nothing spawns
   static ArcadeFishing newGame() {
      open(start(), 1);
      calm();
      return game;
   }

   static void calm() {
      for(int group = 0; group < ArcadeFishing.groups.length; ++group) {
         // the group check sits in the inner loop's condition, so the whole TARGETS group is
         // skipped and the crates stay
         for(int index = 0; group != ArcadeFishing.TARGETS && index < ArcadeFishing.groups[group].length; ++index) {
            Entity.setActive(ArcadeFishing.groups[group][index], false);
         }
      }

      // 1 << 20 is 1048576 for every spawn kind, so nothing spawns within a test's frames
      ArcadeFishing.setFishCSpawnChance(1 << 20);
      ArcadeFishing.setFishBSpawnChance(1 << 20);
      ArcadeFishing.setJunkSpawnChance(1 << 20);
      ArcadeFishing.setAttachmentSpawnChance(1 << 20);
      ArcadeFishing.setReelSpawnChance(1 << 20);
      ArcadeFishing.setPowerUpSpawnChance(1 << 20);
   }

   static void press(int keyCode) {
      // a tap; tests that need a held key call keyPressed and keyReleased themselves around frames
      game.keyPressed(keyCode);
      game.keyReleased(keyCode);
   }

   static void action(int action) {
      press(game.getKeyCode(action));
   }

   static void frames(int count) {
      for(int index = 0; index < count; ++index) {
         // the game advances only on the PLAY screen while running, but paint runs on every frame
         // so menus and pauses are still drawn
         if(game.screen == ArcadeFishing.PLAY && ArcadeFishing.running) {
            game.step();
         }

         game.paint(graphics);
      }
   }

   // lets the hook down to the given y, then stops it
   static void hookTo(int top) {
      // the first DOWN sets the hook sinking and the second stops it; the hook ends at or just
      // below top, and the loop never ends if it cannot get there
      action(Canvas.DOWN);
      while(ArcadeFishing.getHookY() < top) {
         frames(1);
      }

      action(Canvas.DOWN);
   }

   // reels the hook in up to the boat, where the catch is landed in the same frame
   static void reelIn() {
      action(Canvas.UP);
      // capped at 100 frames so a hook that never returns cannot hang a test; the caller's asserts
      // then fail
      for(int index = 0; index < 100 && !ArcadeFishing.hookReeledIn; ++index) {
         frames(1);
      }
   }
}
