// Stand-in for EmojiCompat's wrapping loader callback: hands the result on, then shuts the
// loader's executor down.
package u2;

import java.util.concurrent.ThreadPoolExecutor;

public final class k_2 extends n0.b_2 {
   private final n0.b_2 callback;
   private final ThreadPoolExecutor executor;

   public k_2(n0.b_2 callback, ThreadPoolExecutor executor) {
      this.callback = callback;
      this.executor = executor;
   }

   @Override
   public void H(Throwable error) {
      this.callback.H(error);
      this.executor.shutdown();
   }

   @Override
   public void loaded(Object metadata) {
      this.callback.loaded(metadata);
      this.executor.shutdown();
   }
}
