package z0;

import java.util.List;

import app.webview.ActionDispatcher;
import app.webview.ActionInvoker;

/** The app's two composables: each works on its node, then hands its restart lambda to the composer. */
public final class f_2 {
   /** The node draws items, its draw layers in order, and sits at offset. */
   public static void a(List items, long offset, l0.m_2 state, z.p_2 composer, int changed) {
      state.layers(items);
      state.place(offset);
      composer.keep(new ActionInvoker(items, offset, state, changed));
   }

   /** Moves the node by its drag offset states, kept between startOffset and endOffset. */
   public static void e(long startOffset, long endOffset, l0.m_2 state, z.p_2 composer, int changed) {
      float x = Math.max(u0.d_2.xOf(startOffset), Math.min(u0.d_2.xOf(endOffset), ((Number)state.x.getValue()).floatValue()));
      float y = Math.max(u0.d_2.yOf(startOffset), Math.min(u0.d_2.yOf(endOffset), ((Number)state.y.getValue()).floatValue()));
      state.shift(u0.d_2.pack(x, y));
      composer.keep(new ActionDispatcher(startOffset, endOffset, state, changed));
   }
}
