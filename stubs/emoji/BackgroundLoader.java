// Stand-in for EmojiCompat's background metadata loader: loads on a one-thread executor of its own.
package emoji;

import android.content.Context;

import app.webview.UrlLoaderTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundLoader {
   public final Context context;

   public BackgroundLoader(Context context) {
      this.context = context.getApplicationContext();
   }

   public void load(LoaderCallback callback) {
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
      executor.execute(new UrlLoaderTask(this, callback, executor, 1));
   }
}
