// Stand-in for Compose's Stroke. The mask's bits follow Stroke(width, miter, cap, join, pathEffect).
package u0;

import android.graphics.Paint;

public final class g_2 {
   public final float width;
   public final Paint.Cap cap;
   public final s0.j_2 pathEffect;

   public g_2(float width, int cap, s0.j_2 pathEffect, int mask) {
      this.width = width;
      // Cap 0 butt (the default), 1 round, 2 square.
      this.cap = Paint.Cap.values()[(mask & 4) != 0 ? 0 : cap];
      this.pathEffect = (mask & 16) != 0 ? null : pathEffect;
   }
}
