/*
 * Runs the game under the MIDlet lifecycle: the first start builds the screen and its thread, each
 * start shows it, and pause and destroy call the game's pause or stop and leave.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// The suite's start (MIDlet-1): creates the game screen and sets it going
public final class ArcadeFishingMIDlet extends MIDlet {
   private ArcadeFishing game;

   protected final void startApp() {
      // Resuming after a pause calls startApp again, so this keeps the same game and avoids a
      // second thread.
      if(this.game == null) {
         this.game = new ArcadeFishing(this);
         new Thread(this.game).start();
      }

      Display.getDisplay(this).setCurrent(this.game);
   }

   protected final void pauseApp() {
      this.game.pause();
      ArcadeFishing.leave();
   }

   protected final void destroyApp(boolean unconditional) {
      ArcadeFishing.leave();
      this.game.stop();
   }
}
