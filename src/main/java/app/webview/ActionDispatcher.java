package app.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.Composer;
import compose.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards both offsets and the state, together with the composer, to Composables.keepWithin.
 */
public final class ActionDispatcher implements Function2 {
   public final long startOffset;
   public final long endOffset;
   public final Modifier state;

   public ActionDispatcher(long startOffset, long endOffset, Modifier state, int changed) {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The incoming changed value is ignored. The flags always come from updateChangedFlags(55).
      Composables.keepWithin(this.startOffset, this.endOffset, this.state, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(55));
      return Unit.INSTANCE;
   }
}
