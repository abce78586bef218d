package app.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.Composer;
import compose.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured items, offset and node, together with the composer, to Composables.draw.
 */
public final class ActionInvoker implements Function2 {
   public final List items;
   public final long offset;
   public final Modifier node;

   public ActionInvoker(List items, long offset, Modifier node, int changed) {
      this.items = items;
      this.offset = offset;
      this.node = node;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The incoming changed value is ignored. The flags always come from updateChangedFlags(49).
      Composables.draw(this.items, this.offset, this.node, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(49));
      return Unit.INSTANCE;
   }
}
