/*
 * Runs one of three actions picked by kind, reusing four untyped fields whose meaning differs per
 * kind. Kind 1, set by the activity constructor, closes the sheet if open, else the panel if open,
 * else steps the WebView back, and finishes the activity when there is no history. Kind 0 raises
 * flags depending on a condition. Other kinds find the hosting activity and post a recharge-page
 * load to its UI thread. Callers must pass field types that match the kind, or the casts fail.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.game.pakclub.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressHandler implements Function0 {
   public final int kind;
   public final Object activity;
   public final Object sheetOpenState;
   public final Object panelOpenState;
   public final Object webViewState;

   /**
    * Fixes kind to 1, the back-press chain, and stores the fields under their named roles.
    */
   public BackPressHandler(MainActivity activity, MutableState sheetOpenState, MutableState panelOpenState, MutableState webViewState) {
      this.kind = 1;
      this.activity = activity;
      this.sheetOpenState = sheetOpenState;
      this.panelOpenState = panelOpenState;
      this.webViewState = webViewState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            MutableState condition = (MutableState)this.sheetOpenState;
            MutableState fallbackFlag = (MutableState)this.panelOpenState;
            MutableState primaryFlag = (MutableState)this.webViewState;
            MutableState secondaryFlag = (MutableState)this.activity;
            // When the condition is false only the fallback flag is raised; otherwise both other
            // flags are raised and the fallback is left untouched.
            if (!(Boolean)condition.getValue()) {
               fallbackFlag.setValue(Boolean.TRUE);
            } else {
               primaryFlag.setValue(Boolean.TRUE);
               secondaryFlag.setValue(Boolean.TRUE);
            }
            break;
         case 1:
            Activity owner = (MainActivity)this.activity;
            MutableState sheetOpen = (MutableState)this.sheetOpenState;
            MutableState panelOpen = (MutableState)this.panelOpenState;
            MutableState webViewHolder = (MutableState)this.webViewState;
            // Each press clears only one layer, sheet first, so a press with both open leaves the
            // panel for the next press.
            if ((Boolean)sheetOpen.getValue()) {
               sheetOpen.setValue(Boolean.FALSE);
            } else if ((Boolean)panelOpen.getValue()) {
               panelOpen.setValue(Boolean.FALSE);
            } else {
               WebView webView = (WebView)webViewHolder.getValue();
               if (webView != null && webView.canGoBack()) {
                  // The holder is read again before goBack, and a null found at that point is
                  // skipped.
                  webView = (WebView)webViewHolder.getValue();
                  if (webView != null) {
                     webView.goBack();
                  }
               } else {
                  // With no page to go back to, the back press closes the activity.
                  owner.finish();
               }
            }
            break;
         default:
            Context context = (Context)this.sheetOpenState;
            WebView targetView = (WebView)this.panelOpenState;
            Function0 onLoaded = (Function0)this.webViewState;
            String url = (String)this.activity;
            Activity host;

            // Unwrap the context until the hosting activity is found.
            while(true) {
               // A context that is not a ContextWrapper ends the search with no host, so nothing
               // is loaded and onLoaded is never called.
               if (!(context instanceof ContextWrapper)) {
                  host = null;
                  break;
               }

               if (context instanceof Activity) {
                  host = (Activity)context;
                  break;
               }

               context = ((ContextWrapper)context).getBaseContext();
            }

            if (host != null) {
               // UrlLoaderTask kind 0 loads the recharge path on the URL's scheme and host, then
               // calls onLoaded.
               host.runOnUiThread(new UrlLoaderTask(targetView, onLoaded, url, 0));
            }
      }

      return Unit.INSTANCE;
   }

   /**
    * General constructor: the argument order decides which role each value plays for the chosen
    * kind.
    */
   public BackPressHandler(Object sheetOpenState, Object panelOpenState, Object webViewState, Object activity, int kind) {
      this.kind = kind;
      this.sheetOpenState = sheetOpenState;
      this.panelOpenState = panelOpenState;
      this.webViewState = webViewState;
      this.activity = activity;
   }
}
