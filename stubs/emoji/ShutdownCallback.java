// Stand-in for EmojiCompat's wrapping loader callback: hands the result on, then shuts the
// loader's executor down.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownCallback extends LoaderCallback {
   private final LoaderCallback callback;
   private final ThreadPoolExecutor executor;

   public ShutdownCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
      this.callback = callback;
      this.executor = executor;
   }

   @Override
   public void onFailed(Throwable error) {
      this.callback.onFailed(error);
      this.executor.shutdown();
   }

   @Override
   public void onLoaded(Object metadata) {
      this.callback.onLoaded(metadata);
      this.executor.shutdown();
   }
}
