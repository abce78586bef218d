/*
 * Called with a WebView, it marks the recharge redirect as done both in state and in preferences,
 * plays a sound, and after 800 ms loads the recharge path on the current URL's scheme and host. It
 * makes no check of its own, so each call redirects again.
 */
package app.webview;

import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.game.pakclub.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RechargeRedirectHandler implements Function1 {
   public final SharedPreferences prefs;
   public final MainActivity activity;
   public final MutableState redirectedState;
   public final MutableState urlState;

   public RechargeRedirectHandler(SharedPreferences prefs, MainActivity activity, MutableState redirectedState, MutableState urlState) {
      this.prefs = prefs;
      this.activity = activity;
      this.redirectedState = redirectedState;
      this.urlState = urlState;
   }

   @Override
   public final Object invoke(Object value) {
      WebView webView = (WebView)value;
      this.redirectedState.setValue(Boolean.TRUE);
      this.prefs.edit().putBoolean("has_redirected_recharge", true).apply();
      Sounds.play(this.activity, "audio4");
      Uri uri = Uri.parse((String)this.urlState.getValue());
      // The delay runs through the WebView's message queue. UrlLoadRunnable kind 0 appends the
      // recharge path to the base.
      webView.postDelayed(new UrlLoadRunnable(webView, uri.getScheme() + "://" + uri.getHost(), 0), 800L);
      return Unit.INSTANCE;
   }
}
