// Stand-in for Compose's linear gradient brush, drawn by android's LinearGradient.
package s0;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

public final class z_2 {
   public final Shader shader;

   public z_2(List<r_2> colors, long start, long end) {
      int[] argb = new int[colors.size()];
      for (int i = 0; i < argb.length; i++) {
         argb[i] = (int)(colors.get(i).value >>> 32);
      }
      this.shader = new LinearGradient(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)start),
            Float.intBitsToFloat((int)(end >> 32)), Float.intBitsToFloat((int)end), argb, null, Shader.TileMode.CLAMP);
   }
}
