// Stand-in for an infinitely animated Compose State<Float>: sweeps 0..1 over and over, redrawing
// its node each frame.
package compose;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.compose.runtime.State;

public final class InfiniteTransitionState implements State {
   private float value;

   public InfiniteTransitionState(long millis, View node) {
      ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F).setDuration(millis);
      animator.setInterpolator(new LinearInterpolator());
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.addUpdateListener(animation -> {
         this.value = (Float)animation.getAnimatedValue();
         node.invalidate();
      });
      // Never cancelled, unlike Compose's infinite transition, which stops on leaving composition.
      animator.start();
   }

   @Override
   public Object getValue() {
      return this.value;
   }
}
