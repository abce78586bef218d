/*
 * A runnable with two unrelated jobs picked by kind, each reading the three untyped fields as
 * different types. Kind 0 loads the recharge path on a URL's scheme and host in a WebView, then
 * calls a completion callback. Other kinds build the default emoji font config, give the executor
 * to its metadata loader and start loading. Any failure is reported to the callback and the
 * executor is shut down.
 */
package app.webview;

import android.net.Uri;
import android.webkit.WebView;

import emoji.BackgroundLoader;
import emoji.DefaultConfig;
import emoji.FontConfig;
import emoji.LoaderCallback;
import emoji.MetadataLoader;
import emoji.ShutdownCallback;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;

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
            if (webView != null) {
               Uri uri = Uri.parse(rawUrl);
               webView.loadUrl(uri.getScheme() + "://" + uri.getHost() + WebPaths.rechargePath);
            }

            // onLoaded runs even when the WebView is null, so the caller is notified either way.
            onLoaded.invoke();
            break;
         default:
            BackgroundLoader loader = (BackgroundLoader)this.target;
            LoaderCallback loadCallback = (LoaderCallback)this.callback;
            ThreadPoolExecutor executor = (ThreadPoolExecutor)this.url;

            try {
               FontConfig config = DefaultConfig.create(loader.context);
               if (config == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }

               MetadataLoader metadataLoader = config.metadataLoader;
               // The executor is assigned under the loader's lock and before load starts, so the
               // load uses it.
               synchronized(metadataLoader.lock) {
                  metadataLoader.executor = executor;
               }

               config.metadataLoader.load(new ShutdownCallback(loadCallback, executor));
            } catch (Throwable error) {
               loadCallback.onFailed(error);
               executor.shutdown();
            }
      }

   }
}
