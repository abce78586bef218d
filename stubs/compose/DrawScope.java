// Stand-in for Compose's DrawScope over an android Canvas. Sizes and offsets pack x (width) in the
// high 32 bits and y (height) in the low 32 bits; a set bit n of a mask gives argument n, counted
// as in Compose's own draw call, its default.
package compose;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class DrawScope {
   public final Canvas canvas;
   public final long size;
   public final float density;

   public DrawScope(Canvas canvas, long size, float density) {
      this.canvas = canvas;
      this.size = size;
      this.density = density;
   }

   public static long pack(float x, float y) {
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static float xOf(long packed) {
      return Float.intBitsToFloat((int)(packed >> 32));
   }

   public static float yOf(long packed) {
      return Float.intBitsToFloat((int)packed);
   }

   private static Paint paint(long color, Stroke stroke) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor((int)(color >>> 32));
      // No stroke fills the shape.
      if (stroke != null) {
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(stroke.width);
         paint.setStrokeCap(stroke.cap);
         paint.setPathEffect(stroke.pathEffect == null ? null : stroke.pathEffect.effect);
      }
      return paint;
   }

   public long getSize() {
      return this.size;
   }

   public float toPx(float dp) {
      return dp * this.density;
   }

   public void drawLine(long color, long start, long end, float width) {
      Paint paint = paint(color, null);
      paint.setStrokeWidth(width);
      this.canvas.drawLine(xOf(start), yOf(start), xOf(end), yOf(end), paint);
   }

   /** (brush, topLeft, size, alpha, style, ...) */
   public static void drawRect(DrawScope scope, LinearGradient brush, long topLeft, long size, float alpha, Stroke style, int mask) {
      topLeft = (mask & 2) != 0 ? 0L : topLeft;
      size = (mask & 4) != 0 ? scope.size : size;
      Paint paint = paint(0L, (mask & 16) != 0 ? null : style);
      paint.setShader(brush.shader);
      paint.setAlpha(Math.round(255 * ((mask & 8) != 0 ? 1F : alpha)));
      scope.canvas.drawRect(xOf(topLeft), yOf(topLeft), xOf(topLeft) + xOf(size), yOf(topLeft) + yOf(size), paint);
   }

   /** (color, topLeft, size, ...) at the top left corner */
   public static void drawRect(DrawScope scope, long color, long size, int mask) {
      size = (mask & 4) != 0 ? scope.size : size;
      scope.canvas.drawRect(0F, 0F, xOf(size), yOf(size), paint(color, null));
   }

   /** (color, radius, center, alpha, style, ...) */
   public static void drawCircle(DrawScope scope, long color, float radius, long center, Stroke stroke, int mask) {
      center = (mask & 4) != 0 ? pack(xOf(scope.size) / 2, yOf(scope.size) / 2) : center;
      scope.canvas.drawCircle(xOf(center), yOf(center), radius, paint(color, (mask & 16) != 0 ? null : stroke));
   }

   /** (color, start, sweep, useCenter, topLeft, size, alpha, style, ...), with no centre */
   public static void drawArc(DrawScope scope, long color, float start, float sweep, long topLeft, long size, Stroke stroke, int mask) {
      topLeft = (mask & 16) != 0 ? 0L : topLeft;
      size = (mask & 32) != 0 ? scope.size : size;
      scope.canvas.drawArc(xOf(topLeft), yOf(topLeft), xOf(topLeft) + xOf(size), yOf(topLeft) + yOf(size), start, sweep, false,
            paint(color, (mask & 128) != 0 ? null : stroke));
   }
}
