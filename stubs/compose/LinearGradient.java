// Stand-in for Compose's linear gradient brush, drawn by android's LinearGradient.
package compose;

import android.graphics.Shader;

import java.util.List;

public final class LinearGradient {
   public final Shader shader;

   public LinearGradient(List<Color> colors, long start, long end) {
      int[] argb = new int[colors.size()];
      for (int i = 0; i < argb.length; i++) {
         // The top 32 bits are ARGB only for sRGB colors; Compose converts colors of other color
         // spaces, this stub does not.
         argb[i] = (int)(colors.get(i).value >>> 32);
      }
      this.shader = new android.graphics.LinearGradient(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)start),
            Float.intBitsToFloat((int)(end >> 32)), Float.intBitsToFloat((int)end), argb, null, Shader.TileMode.CLAMP);
   }
}
