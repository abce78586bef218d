/*
 * Receives a count, stores it and marks the data ready. The first time the count reaches 500, it
 * records that in memory and in preferences, logs an event, plays a sound and posts a deposit-page
 * load to the WebView. The in-memory flag gates this one-time branch, so later counts at or above
 * 500 only update the count.
 */
package app.webview;

import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.game.pakclub.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepositThresholdHandler implements Function1 {
   public final SharedPreferences prefs;
   public final MainActivity activity;
   public final MutableState countState;
   public final MutableState readyState;
   public final MutableState hadDepositState;
   public final MutableState webViewState;
   public final MutableState urlState;

   public DepositThresholdHandler(SharedPreferences prefs, MainActivity activity, MutableState countState, MutableState readyState, MutableState hadDepositState, MutableState webViewState, MutableState urlState) {
      this.prefs = prefs;
      this.activity = activity;
      this.countState = countState;
      this.readyState = readyState;
      this.hadDepositState = hadDepositState;
      this.webViewState = webViewState;
      this.urlState = urlState;
   }

   @Override
   public final Object invoke(Object value) {
      Integer count = (Integer)value;
      this.countState.setValue(count);
      this.readyState.setValue(Boolean.TRUE);
      // The check is inclusive: 500 triggers the branch, 499 does not.
      if (count >= 500) {
         if (!(Boolean)this.hadDepositState.getValue()) {
            this.hadDepositState.setValue(Boolean.TRUE);
            this.prefs.edit().putBoolean("had500", true).apply();
            MainActivity.logEvent(this.activity, "deposit", this.activity.getPackageName());
            Sounds.play(this.activity, "audio5");
            WebView webView = (WebView)this.webViewState.getValue();
            // With no WebView held yet the load is skipped, but the flag is already set, so this
            // call will not repeat it.
            if (webView != null) {
               Uri uri = Uri.parse((String)this.urlState.getValue());
               webView.post(new UrlLoadRunnable(webView, uri.getScheme() + "://" + uri.getHost(), 1));
            }
         }
      }

      return Unit.INSTANCE;
   }
}
