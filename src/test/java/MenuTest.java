/*
 * These tests drive the game screen through the Play helper by pressing keys, stepping frames and
 * painting into an offscreen image. They then check the screen state, the stored options, the
 * score table, pixels of the help guide, both text sets, and pausing. ArcadeFishing's settings and
 * high scores are static and shared between tests, so the first test restores the options it
 * changes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MenuTest {
   @Test
   public void optionsAreSavedReadBackAndActInPlay() {
      ArcadeFishing game = Play.start();
      Play.open(game, 3);
      assertEquals(ArcadeFishing.OPTIONS, game.screen);
      int sound = ArcadeFishing.settings.soundOn;
      Play.press(Canvas.KEY_NUM5);
      Play.action(Canvas.DOWN);
      Play.action(Canvas.DOWN);
      // By the checks below, fire on the first row flips sound, fire two rows lower sets control
      // mode 1, and RIGHT on the next row raises speed to 1.
      Play.press(Canvas.KEY_NUM5);
      Play.action(Canvas.DOWN);
      Play.action(Canvas.RIGHT);
      Play.press(-7);
      assertEquals(ArcadeFishing.MENU, game.screen);
      try {
         // A fresh GameSettings is built, so matching values show that leaving with the soft key
         // saved them, not just kept them in memory.
         GameSettings stored = new GameSettings();
         assertEquals(1 - sound, stored.soundOn);
         assertEquals(1, stored.controlMode);
         assertEquals(1, stored.speedLevel);
         // Speed level 1 is expected to give a factor of 2.
         assertEquals(2, ArcadeFishing.getSpeedFactor());
         Play.press(Canvas.KEY_NUM5);
         int boat = ArcadeFishing.boatX;
         // In control mode 1 the LEFT action key is expected to leave the boat still, while keypad
         // 4 moves it left.
         game.keyPressed(game.getKeyCode(Canvas.LEFT));
         Play.frames(5);
         assertEquals(boat, ArcadeFishing.boatX);
         game.keyPressed(Canvas.KEY_NUM4);
         Play.frames(5);
         assertTrue(ArcadeFishing.boatX < boat);
      } finally {
         // Restores sound as found, and mode and speed to 0, and saves them so later runs start
         // the same.
         ArcadeFishing.settings.soundOn = sound;
         ArcadeFishing.settings.controlMode = 0;
         ArcadeFishing.settings.speedLevel = 0;
         ArcadeFishing.settings.save();
      }
   }

   @Test
   public void theScoreTableShowsTheStoredScores() {
      Play.device();
      // The rank is taken before adding, so it is the index the new score should take.
      int rank = new HighScores().rankOf(123456);
      new HighScores().addScore(123456, "STORED  ");
      ArcadeFishing game = Play.start();
      Play.open(game, 4);
      assertEquals(ArcadeFishing.SCORES, game.screen);
      assertEquals("STORED  ", ArcadeFishing.highScores.names[rank]);
      assertEquals(123456, ArcadeFishing.highScores.scores[rank]);
      // One frame paints the table before the soft key leaves it.
      Play.frames(1);
      Play.press(-7);
      assertEquals(ArcadeFishing.MENU, game.screen);
   }

   @Test
   public void theHelpGuideDrawsTheCatchesAndItems() {
      ArcadeFishing game = Play.start();
      Play.open(game, 5);
      Image page = Image.createImage(game.getWidth(), game.getHeight());
      int[] pixel = new int[1];
      Play.action(Canvas.RIGHT);
      Play.action(Canvas.RIGHT);
      Play.action(Canvas.RIGHT);
      game.paint(page.getGraphics());
      // the small fish, first in the guide, in its placeholder orange
      page.getRGB(pixel, 0, 1, 16, 30, 1, 1);
      // The mask drops the alpha byte so that only the colour is compared.
      assertEquals(0xffa500, pixel[0] & 0xffffff);
      // the treasure of kind 19, last of the catches, in its own white
      page.getRGB(pixel, 0, 1, 105, 167, 1, 1);
      assertEquals(0xffffff, pixel[0] & 0xffffff);
      Play.action(Canvas.RIGHT);
      game.paint(page.getGraphics());
      // the shark, fourth of the items, in its grey
      page.getRGB(pixel, 0, 1, 30, 128, 1, 1);
      assertEquals(0x7f7f7f, pixel[0] & 0xffffff);
   }

   @Test
   public void choosingEspanolGivesTheSpanishTexts() {
      ArcadeFishing game = Play.launch();
      // DOWN moves the language choice to the second entry, and fire goes to the title screen
      // rather than the menu.
      Play.action(Canvas.DOWN);
      Play.press(Canvas.KEY_NUM5);
      assertEquals(ArcadeFishing.TITLE, game.screen);
      assertEquals("R\\cords", new String(ArcadeFishing.text.getString(4)));
   }

   @Test
   public void bothLanguagesHoldEveryTextWithTheFontsAccentCodes() {
      for(int language = 0; language < 2; ++language) {
         LanguageText texts = new LanguageText(language);
         // Every index below stringCount must give a non-empty text in both languages.
         for(int index = 0; index < LanguageText.stringCount; ++index) {
            assertTrue(texts.getString(index).length > 0);
         }
      }

      assertEquals("R\\cords", new String(new LanguageText(1).getString(4)));
      assertEquals("/Nivel completado!", new String(new LanguageText(1).getString(24)));
      // Part 1 of string 12 is the second piece of that text.
      assertEquals("Off", new String(new LanguageText(0).getStringPart(12, 1)));
   }

   @Test
   public void pauseStopsThePlayAndResumeStartsItAgain() {
      ArcadeFishing game = Play.newGame();
      // newGame turns the fish off, so one is turned back on to watch it move.
      Entity fish = ArcadeFishing.getFishA()[0];
      Entity.setActive(fish, true);
      Play.press(-6);
      assertEquals(ArcadeFishing.PAUSE, game.screen);
      int left = Entity.getX(fish);
      // Direct updates while paused must leave x unchanged.
      fish.update();
      fish.update();
      assertEquals(left, Entity.getX(fish));
      Play.press(Canvas.KEY_NUM5);
      assertEquals(ArcadeFishing.PLAY, game.screen);
      // frames steps only during play while running, so movement proves the resume.
      Play.frames(5);
      assertTrue(left != Entity.getX(fish));
      game.hideNotify();
      assertEquals(ArcadeFishing.PAUSE, game.screen);
   }
}
