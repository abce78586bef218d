package app.webview;

import android.net.Uri;
import android.webkit.WebView;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;

/**
 * The kind picks one of two jobs. The untyped fields are cast differently in each branch.
 */
public final class UrlLoaderTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object callback;
   public final Object url;

   public UrlLoaderTask(Object target, Object callback, Object url, int kind) {
      this.kind = kind;
      this.target = target;
      this.callback = callback;
      this.url = url;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            WebView webView = (WebView)this.target;
            Function0 onLoaded = (Function0)this.callback;
            String rawUrl = (String)this.url;
            // A null WebView skips the load, but onLoaded still runs.
            if (webView != null) {
               Uri uri = Uri.parse(rawUrl);
               webView.loadUrl(uri.getScheme() + "://" + uri.getHost() + WebPaths.rechargePath);
            }

            onLoaded.invoke();
            break;
         default:
            u1.a_2 loader = (u1.a_2)this.target;
            n0.b_2 loadCallback = (n0.b_2)this.callback;
            ThreadPoolExecutor executor = (ThreadPoolExecutor)this.url;

            try {
               u2.q_2 config = n.f_2.k(loader.a_3);
               if (config == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }

               u2.p_2 metadataLoader = config.a;
               // The executor is set under the loader's lock before loading starts, so loading
               // runs on it.
               synchronized(metadataLoader.d) {
                  metadataLoader.f = executor;
               }

               config.a.a(new u2.k_2(loadCallback, executor));
            } catch (Throwable error) {
               loadCallback.H(error);
               executor.shutdown();
            }
      }

   }
}
