// Stand-in for a Compose runtime helper: hands the changed flags on to the runtime.
package z;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class b_2 {
   public static int r(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }
}
