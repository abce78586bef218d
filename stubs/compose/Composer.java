// Stand-in for Compose's composer: keeps each composable's restart lambda and runs them again.
package compose;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class Composer {
   private final List<Function2> restarts = new ArrayList<>();

   public void keep(Function2 restart) {
      this.restarts.add(restart);
   }

   /** Runs the kept lambdas once; each keeps itself again as it runs. */
   public void recompose() {
      // Reruns every kept lambda, not only those that read changed states, as Compose's recomposer
      // does.
      List<Function2> kept = new ArrayList<>(this.restarts);
      this.restarts.clear();
      for (Function2 restart : kept) {
         restart.invoke(this, 1);
      }
   }
}
