/*
 * Applies a drawing or a clamped drag position to a Modifier node and then registers a restart
 * object with the shared Composer. Composer.recompose later invokes every kept restart with
 * (composer, 1), so the node's work is redone after each state change.
 */
package app.webview;

import compose.Composer;
import compose.DrawScope;
import compose.Modifier;

import java.util.List;

/** The app's two composables: each works on its node, then hands its restart lambda to the composer. */
public final class Composables {
   /** The node draws items, its draw layers in order, and sits at offset. */
   public static void draw(List items, long offset, Modifier node, Composer composer, int changed) {
      node.layers(items);
      node.place(offset);
      composer.keep(new ActionInvoker(items, offset, node, changed));
   }

   /** Moves the node by its drag offset states, kept between startOffset and endOffset. */
   public static void keepWithin(long startOffset, long endOffset, Modifier node, Composer composer, int changed) {
      // Clamps the x state into the x range of the two offsets. For start -400 and end 16, an x of
      // -1040 becomes -400 and an x of 10 stays 10. If start were above end, start would win
      // because max is applied last.
      float x = Math.max(DrawScope.xOf(startOffset), Math.min(DrawScope.xOf(endOffset), ((Number)node.x.getValue()).floatValue()));
      float y = Math.max(DrawScope.yOf(startOffset), Math.min(DrawScope.yOf(endOffset), ((Number)node.y.getValue()).floatValue()));
      node.shift(DrawScope.pack(x, y));
      composer.keep(new ActionDispatcher(startOffset, endOffset, node, changed));
   }
}
