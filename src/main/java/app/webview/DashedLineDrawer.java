package app.webview;

import android.graphics.DashPathEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kind selects one of four shapes. Every shape uses the given colour.
 */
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
            u0.d_2 scope = (u0.d_2)receiver;
            // Kind 0 uses width / 2.1 with 30-on, 40-off dashes at alpha 0.3. A width of 420 gives
            // 200.
            u0.d_2.y(scope, s0.r_2.b(0.3F, this.color), Float.intBitsToFloat((int)(scope.c() >> 32)) / 2.1F, 0L, new u0.g_2(scope.s(2), 0, new s0.j_2(new DashPathEffect(new float[]{30.0F, 40.0F}, 0.0F)), 14), 108);
            return Unit.INSTANCE;
         }
         case 1: {
            u0.d_2 scope = (u0.d_2)receiver;
            // Kind 1 uses width / 2.4 with finer 15/25 dashes, a thinner stroke and alpha 0.4.
            u0.d_2.y(scope, s0.r_2.b(0.4F, this.color), Float.intBitsToFloat((int)(scope.c() >> 32)) / 2.4F, 0L, new u0.g_2(scope.s(1.5F), 0, new s0.j_2(new DashPathEffect(new float[]{15.0F, 25.0F}, 0.0F)), 14), 108);
            return Unit.INSTANCE;
         }
         case 2: {
            u0.d_2 scope = (u0.d_2)receiver;
            u0.g_2 stroke = new u0.g_2(scope.s(3), 1, null, 26);
            // Kind 2 and any other kind call the same routine at full colour, differing only in
            // angles (0, 270 against 180, 240) and stroke width.
            u0.d_2.A(scope, this.color, 0.0F, 270.0F, 0L, 0L, stroke, 880);
            return Unit.INSTANCE;
         }
         default: {
            u0.d_2 scope = (u0.d_2)receiver;
            u0.g_2 stroke = new u0.g_2(scope.s(2), 1, null, 26);
            u0.d_2.A(scope, this.color, 180.0F, 240.0F, 0L, 0L, stroke, 880);
            return Unit.INSTANCE;
         }
      }
   }
}
