/*
 * Timer task that, when it fires, passes its stored id to ArcadeFishing.runTask.
 */
import java.util.TimerTask;

final class DelayedTask extends TimerTask {
   private int taskId;

   public DelayedTask(int taskId) {
      this.taskId = taskId;
   }

   public final void run() {
      ArcadeFishing.runTask(this.taskId);
   }
}
