package app.webview;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Draws a soft horizontal band and a line at a height set by the animated progress, then a
 * full-area overlay when alpha is above zero.
 */
public final class BehindDrawer implements Function1 {
   public final long color;
   public final l.b_2 alpha;
   public final State scale;

   public BehindDrawer(long color, l.b_2 alpha, l.w_2 scale) {
      this.color = color;
      this.alpha = alpha;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object receiver) {
      u0.d_2 scope = (u0.d_2)receiver;
      float progress = ((Number)this.scale.getValue()).floatValue();
      // Line position: the height of the drawing area scaled by the animated progress.
      float lineY = Float.intBitsToFloat((int)(scope.c() & 4294967295L)) * progress;
      // The band reaches further above the line than below it. With a height of 800 and progress
      // 0.5, lineY is 400 and the band runs from 400 − s(30) to 400 + s(10).
      float fadeAbove = scope.s(30);
      float fadeBelow = scope.s(10);
      // Three stops: the edge colour at both ends and the colour at alpha 0.15 in between.
      s0.r_2[] colors = new s0.r_2[3];
      long edgeColor = s0.r_2.f;
      colors[0] = new s0.r_2(edgeColor);
      colors[1] = new s0.r_2(s0.r_2.b(0.15F, this.color));
      colors[2] = new s0.r_2(edgeColor);
      float top = lineY - fadeAbove;
      // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
      long gradientStart = (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(top) & 4294967295L;
      float bottom = lineY + fadeBelow;
      u0.d_2.G(scope, new s0.z_2(CollectionsKt.listOf(colors), gradientStart, (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(bottom) & 4294967295L), 0L, scope.c(), 0.0F, null, 122);
      long lineStart = (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(lineY) & 4294967295L;
      // The end x is the area width, so the line spans the full width at lineY.
      long lineEnd = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.c() >> 32))) << 32 | (long)Float.floatToRawIntBits(lineY) & 4294967295L;
      scope.S(s0.r_2.b(0.5F, this.color), lineStart, lineEnd, scope.s(2));
      // The overlay is drawn last, so it covers both the band and the line.
      if (((Number)this.alpha.b()).floatValue() > 0.0F) {
         u0.d_2.d0(scope, s0.r_2.b(((Number)this.alpha.b()).floatValue(), s0.r_2.c), scope.c(), 122);
      }

      return Unit.INSTANCE;
   }
}
