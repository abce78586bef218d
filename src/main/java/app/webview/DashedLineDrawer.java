/*
 * A draw callback with four fixed shapes in one color, chosen by kind. Two are dashed circles that
 * differ in alpha, radius, stroke width and dash pattern. The other two are arcs with the same
 * stroke that differ in start angle and sweep. Each call draws straight into the given scope.
 */
package app.webview;

import android.graphics.DashPathEffect;

import compose.Color;
import compose.DrawScope;
import compose.PathEffect;
import compose.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashedLineDrawer implements Function1 {
   public final int kind;
   public final long color;

   public DashedLineDrawer(long color, int kind) {
      this.kind = kind;
      this.color = color;
   }

   @Override
   public final Object invoke(Object receiver) {
      switch (this.kind) {
         case 0: {
            DrawScope scope = (DrawScope)receiver;
            // The radius is the width divided by 2.1, so a 210 px wide area gives a 100 px circle;
            // dashes run 30 on, 40 off.
            DrawScope.drawCircle(scope, Color.copy(0.3F, this.color), Float.intBitsToFloat((int)(scope.getSize() >> 32)) / 2.1F, 0L, new Stroke(scope.toPx(2), 0, new PathEffect(new DashPathEffect(new float[]{30.0F, 40.0F}, 0.0F)), 14), 108);
            return Unit.INSTANCE;
         }
         case 1: {
            DrawScope scope = (DrawScope)receiver;
            // This ring is tighter and fainter spaced: a width of 240 px gives a 100 px radius,
            // with dashes 15 on, 25 off.
            DrawScope.drawCircle(scope, Color.copy(0.4F, this.color), Float.intBitsToFloat((int)(scope.getSize() >> 32)) / 2.4F, 0L, new Stroke(scope.toPx(1.5F), 0, new PathEffect(new DashPathEffect(new float[]{15.0F, 25.0F}, 0.0F)), 14), 108);
            return Unit.INSTANCE;
         }
         case 2: {
            DrawScope scope = (DrawScope)receiver;
            Stroke stroke = new Stroke(scope.toPx(3), 1, null, 26);
            // Starts at 0 degrees and sweeps 270, leaving a quarter of the circle open.
            DrawScope.drawArc(scope, this.color, 0.0F, 270.0F, 0L, 0L, stroke, 880);
            return Unit.INSTANCE;
         }
         default: {
            DrawScope scope = (DrawScope)receiver;
            Stroke stroke = new Stroke(scope.toPx(2), 1, null, 26);
            // Starts at 180 degrees and sweeps 240.
            DrawScope.drawArc(scope, this.color, 180.0F, 240.0F, 0L, 0L, stroke, 880);
            return Unit.INSTANCE;
         }
      }
   }
}
