// Stand-in for Compose's PathEffect: wraps android's.
package s0;

import android.graphics.PathEffect;

public final class j_2 {
   public final PathEffect effect;

   public j_2(PathEffect effect) {
      this.effect = effect;
   }
}
