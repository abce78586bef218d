package app.webview;

import java.util.List;

/** The app's two composables: each works on its node, then hands its restart lambda to the composer. */
public final class Composables {
   /** The node draws items, its draw layers in order, and sits at offset. */
   public static void draw(List items, long offset, l0.m_2 node, z.p_2 composer, int changed) {
      node.layers(items);
      node.place(offset);
      composer.keep(new ActionInvoker(items, offset, node, changed));
   }

   /** Moves the node by its drag offset states, kept between startOffset and endOffset. */
   public static void keepWithin(long startOffset, long endOffset, l0.m_2 node, z.p_2 composer, int changed) {
      float x = Math.max(u0.d_2.xOf(startOffset), Math.min(u0.d_2.xOf(endOffset), ((Number)node.x.getValue()).floatValue()));
      float y = Math.max(u0.d_2.yOf(startOffset), Math.min(u0.d_2.yOf(endOffset), ((Number)node.y.getValue()).floatValue()));
      node.shift(u0.d_2.pack(x, y));
      composer.keep(new ActionDispatcher(startOffset, endOffset, node, changed));
   }
}
