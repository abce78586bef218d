package app.webview;

import androidx.compose.runtime.State;

import compose.Animatable;
import compose.Color;
import compose.DrawScope;
import compose.InfiniteTransitionState;
import compose.LinearGradient;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Draws a soft horizontal band and a line at a height set by the animated progress, then a
 * full-area overlay when alpha is above zero.
 */
public final class BehindDrawer implements Function1 {
   public final long color;
   public final Animatable alpha;
   public final State scale;

   public BehindDrawer(long color, Animatable alpha, InfiniteTransitionState scale) {
      this.color = color;
      this.alpha = alpha;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object receiver) {
      DrawScope scope = (DrawScope)receiver;
      float progress = ((Number)this.scale.getValue()).floatValue();
      // Line position: the height of the drawing area scaled by the animated progress.
      float lineY = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)) * progress;
      // The band reaches further above the line than below it. With a height of 800 and progress
      // 0.5, lineY is 400 and the band runs from 400 − toPx(30) to 400 + toPx(10).
      float fadeAbove = scope.toPx(30);
      float fadeBelow = scope.toPx(10);
      // Three stops: the edge colour at both ends and the colour at alpha 0.15 in between.
      Color[] colors = new Color[3];
      long edgeColor = Color.Transparent;
      colors[0] = new Color(edgeColor);
      colors[1] = new Color(Color.copy(0.15F, this.color));
      colors[2] = new Color(edgeColor);
      float top = lineY - fadeAbove;
      // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
      long gradientStart = (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(top) & 4294967295L;
      float bottom = lineY + fadeBelow;
      DrawScope.drawRect(scope, new LinearGradient(CollectionsKt.listOf(colors), gradientStart, (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(bottom) & 4294967295L), 0L, scope.getSize(), 0.0F, null, 122);
      long lineStart = (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(lineY) & 4294967295L;
      // The end x is the area width, so the line spans the full width at lineY.
      long lineEnd = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32))) << 32 | (long)Float.floatToRawIntBits(lineY) & 4294967295L;
      scope.drawLine(Color.copy(0.5F, this.color), lineStart, lineEnd, scope.toPx(2));
      // The overlay is drawn last, so it covers both the band and the line.
      if (((Number)this.alpha.getValue()).floatValue() > 0.0F) {
         DrawScope.drawRect(scope, Color.copy(((Number)this.alpha.getValue()).floatValue(), Color.Black), scope.getSize(), 122);
      }

      return Unit.INSTANCE;
   }
}
