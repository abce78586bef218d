// Stand-in for EmojiCompat's background metadata loader: loads on a one-thread executor of its own.
package u1;

import android.content.Context;

import app.webview.UrlLoaderTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
   public final Context a_3;

   public a_2(Context context) {
      this.a_3 = context.getApplicationContext();
   }

   public void load(n0.b_2 callback) {
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
      executor.execute(new UrlLoaderTask(this, callback, executor, 1));
   }
}
