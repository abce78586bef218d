package app.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.Composer;
import compose.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards both offsets and the node, together with the composer, to Composables.keepWithin.
 */
public final class ActionDispatcher implements Function2 {
   public final long startOffset;
   public final long endOffset;
   public final Modifier node;

   public ActionDispatcher(long startOffset, long endOffset, Modifier node, int changed) {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.node = node;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The incoming changed value is ignored. The flags always come from updateChangedFlags(55).
      Composables.keepWithin(this.startOffset, this.endOffset, this.node, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(55));
      return Unit.INSTANCE;
   }
}
