/*
 * A setter callback that writes its argument into one shared state. Kind 0 expects a WebView and
 * other kinds a String, and the cast fails on any other type.
 */
package app.webview;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewStateSetter implements Function1 {
   public final int kind;
   public final MutableState webViewState;

   public WebViewStateSetter(MutableState webViewState, int kind) {
      this.kind = kind;
      this.webViewState = webViewState;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            WebView webView = (WebView)value;
            this.webViewState.setValue(webView);
            break;
         default:
            String text = (String)value;
            this.webViewState.setValue(text);
      }

      return Unit.INSTANCE;
   }
}
