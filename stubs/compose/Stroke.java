// Stand-in for Compose's Stroke. The mask's bits follow Stroke(width, miter, cap, join, pathEffect).
package compose;

import android.graphics.Paint;

public final class Stroke {
   public final float width;
   public final Paint.Cap cap;
   public final PathEffect pathEffect;

   /**
    * Takes no join or miter, unlike Compose's Stroke.
    */
   public Stroke(float width, int cap, PathEffect pathEffect, int mask) {
      this.width = width;
      // Cap 0 butt (the default), 1 round, 2 square.
      this.cap = Paint.Cap.values()[(mask & 4) != 0 ? 0 : cap];
      this.pathEffect = (mask & 16) != 0 ? null : pathEffect;
   }
}
