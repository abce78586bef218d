package app.webview;

import android.webkit.JavascriptInterface;

public final class WebBridge {
   public final c.b_2 panel;
   public final BackPressHandler depositAction;

   public WebBridge(c.b_2 panel, BackPressHandler depositAction) {
      this.panel = panel;
      this.depositAction = depositAction;
   }

   @JavascriptInterface
   public final void hidePanel() {
      this.panel.a();
   }

   @JavascriptInterface
   public final void openDeposit() {
      this.depositAction.invoke();
   }
}
