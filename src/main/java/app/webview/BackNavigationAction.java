/*
 * A no-argument callback whose kind picks the effect on one shared state. Kinds 0 to 4 write a
 * boolean into it: true for kind 0, false for kinds 1 to 4. Any other kind reads the same state as
 * a WebView and steps its history back.
 */
package app.webview;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackNavigationAction implements Function0 {
   public final int kind;
   public final MutableState flagState;

   public BackNavigationAction(MutableState flagState, int kind) {
      this.kind = kind;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.flagState.setValue(Boolean.TRUE);
            break;
         case 1:
            this.flagState.setValue(Boolean.FALSE);
            break;
         case 2:
            this.flagState.setValue(Boolean.FALSE);
            break;
         case 3:
            this.flagState.setValue(Boolean.FALSE);
            break;
         case 4:
            this.flagState.setValue(Boolean.FALSE);
            break;
         default:
            // For kinds outside 0 to 4 the state must hold a WebView or null, since it is cast
            // here.
            WebView webView = (WebView)this.flagState.getValue();
            // Nothing happens when no WebView is held yet or its history is empty.
            if (webView != null && webView.canGoBack()) {
               webView.goBack();
            }
      }

      return Unit.INSTANCE;
   }
}
