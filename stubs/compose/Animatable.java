// Stand-in for Compose's Animatable<Float>: animates its value with a ValueAnimator, redrawing
// its node each frame.
package compose;

import android.animation.ValueAnimator;
import android.view.View;

public final class Animatable {
   private final View node;
   private float value;
   private float target;
   private ValueAnimator animator;

   public Animatable(float value, View node) {
      this.value = value;
      this.target = value;
      this.node = node;
   }

   public Object getValue() {
      return this.value;
   }

   /** A target it already heads for is left alone. */
   public void animateTo(float target, long millis) {
      // A repeated target returns at once here, whereas Compose's animateTo starts a fresh
      // animation on every call.
      if (target == this.target) {
         return;
      }
      this.target = target;
      if (this.animator != null) {
         this.animator.cancel();
      }
      this.animator = ValueAnimator.ofFloat(this.value, target).setDuration(millis);
      this.animator.addUpdateListener(animation -> {
         this.value = (Float)animation.getAnimatedValue();
         this.node.invalidate();
      });
      this.animator.start();
   }
}
