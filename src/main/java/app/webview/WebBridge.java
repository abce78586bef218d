/*
 * Exposes two methods to page JavaScript through @JavascriptInterface: one closes the panel and
 * one runs the stored handler. WebView delivers these calls on a background thread.
 */
package app.webview;

import android.webkit.JavascriptInterface;

public final class WebBridge {
   public final Panel panel;
   public final BackPressHandler depositAction;

   public WebBridge(Panel panel, BackPressHandler depositAction) {
      this.panel = panel;
      this.depositAction = depositAction;
   }

   @JavascriptInterface
   public final void hidePanel() {
      this.panel.close();
   }

   @JavascriptInterface
   public final void openDeposit() {
      this.depositAction.invoke();
   }
}
