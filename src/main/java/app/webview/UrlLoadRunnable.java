/*
 * Loads a page in the given WebView by appending a fixed path to a base URL: kind 1 uses the
 * deposit path and every other kind the recharge path.
 */
package app.webview;

import android.webkit.WebView;

public final class UrlLoadRunnable implements Runnable {
   public final int kind;
   public final WebView webView;
   public final String url;

   public UrlLoadRunnable(WebView webView, String url, int kind) {
      this.kind = kind;
      this.webView = webView;
      this.url = url;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.webView.loadUrl(this.url + WebPaths.rechargePath);
            break;
         case 1:
            this.webView.loadUrl(this.url + WebPaths.depositPath);
            break;
         default:
            this.webView.loadUrl(this.url + WebPaths.rechargePath);
      }

   }
}
