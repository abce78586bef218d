// Stand-in for Compose's PointerInputChange.
package androidx.compose.ui.input.pointer;

/**
 * Holds only consumed; Compose's class also carries id, position and pressed state.
 */
public final class PointerInputChange {
   public boolean consumed;

   public void consume() {
      this.consumed = true;
   }
}
