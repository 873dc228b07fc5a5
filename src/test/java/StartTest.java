/*
 * A JUnit test that menu item 1 starts level 1 with a quota of 3, that a fish and a shark move
 * within ten frames, and that the boat and hook stay where the swell and rod tip put them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
   @Test
   public void newGameFromTheMenuPlaysLevelOne() {
      ArcadeFishing game = Play.start();
      assertEquals(ArcadeFishing.MENU, game.screen);
      Play.open(game, 1);
      assertEquals(ArcadeFishing.PLAY, game.screen);
      assertEquals(1, ArcadeFishing.getLevel());
      assertEquals(3, ArcadeFishing.getFishCountC());
      Entity fish = ArcadeFishing.getFishA()[0];
      Entity shark = ArcadeFishing.getSharks()[0];
      int fishX = Entity.getX(fish);
      int sharkX = Entity.getX(shark);
      Play.frames(10);
      assertNotEquals(fishX, Entity.getX(fish));
      assertNotEquals(sharkX, Entity.getX(shark));
      // the boat bobs on the swell; the hook hangs under its rod tip
      assertTrue(Math.abs(ArcadeFishing.boatY - ArcadeFishing.getBoatBaseY()) <= ArcadeFishing.swellHeight);
      // The hook's x is the boat's x plus rodOffsetX, and its y is the bobbing boatY plus the hook
      // top, while the line is reeled in.
      assertEquals(ArcadeFishing.boatX + ArcadeFishing.rodOffsetX, ArcadeFishing.getHookX());
      assertEquals(ArcadeFishing.boatY + ArcadeFishing.getHookTop(), ArcadeFishing.getHookY());
      assertTrue(ArcadeFishing.hookReeledIn);
   }
}
