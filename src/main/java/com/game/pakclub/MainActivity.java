/*
 * Builds the one screen by hand as a FrameLayout stack: a WebView, a dimming backdrop, top and
 * bottom button bars, and a draggable floating button. The on-off and value states are Compose
 * MutableStates, which the app.webview handlers read and write. A global snapshot write observer
 * posts update, which sets the views from those states and reruns the composables kept in the
 * shared Composer. onCreate also loads the API URL, asks the server for a count and starts a
 * background emoji load. onDestroy disposes the observer that onCreate registered.
 */
package com.game.pakclub;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import app.webview.BackNavigationAction;
import app.webview.BackPressHandler;
import app.webview.BehindDrawer;
import app.webview.Composables;
import app.webview.DashedLineDrawer;
import app.webview.DepositThresholdHandler;
import app.webview.DragGestureHandler;
import app.webview.NoOpPointerHandler;
import app.webview.Panel;
import app.webview.RechargeRedirectHandler;
import app.webview.RetryCallback;
import app.webview.WebBridge;
import app.webview.WebViewStateSetter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import compose.Animatable;
import compose.Composer;
import compose.DrawScope;
import compose.InfiniteTransitionState;
import compose.Modifier;

import emoji.BackgroundLoader;
import emoji.LoaderCallback;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/** The app's one screen: it holds the states and joins the handlers. */
public class MainActivity extends Activity {
   /**
    * Holds ARGB in the high 32 bits, as the compose Color stub packs colours. The sign extension
    * from the int cast is shifted out, and tests look for its green byte, 0xC1.
    */
   private static final long ACCENT = (long)0xFFFFC107 << 32;
   /**
    * Tests and handlers cast this state's value to the app's WebView once onCreate has stored it.
    */
   public final MutableState webViewState = state(null);
   public final MutableState panelOpen = state(false);
   public final MutableState sheetOpen = state(false);
   /**
    * Stays 0 until the server's count arrives, and readyState stays false until then; tests see
    * both unchanged when no server answers.
    */
   public final MutableState countState = state(0);
   public final MutableState readyState = state(false);
   public Modifier floatingButton;
   public Modifier backdrop;
   private final Composer composer = new Composer();
   private FrameLayout root;
   private View panel;
   private View sheet;
   private TextView label;
   private Animatable backdropAlpha;
   private ObserverHandle observer;

   /**
    * With the structural policy, writing a value equal to the current one is not recorded, so it
    * neither notifies the write observer nor posts an update.
    */
   private static MutableState state(Object value) {
      return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // These activity-private preferences keep the had500 and has_redirected_recharge flags
      // across launches, so a second start in a test sees what the first one saved.
      SharedPreferences prefs = getPreferences(MODE_PRIVATE);
      String apiUrl = getString(R.string.api_url);
      MutableState urlState = state(apiUrl);
      // The floating button's behaviour depends on this flag: before a deposit it opens only the
      // sheet, and after one it opens the sheet and the panel.
      MutableState hadDepositState = state(prefs.getBoolean("had500", false));
      MutableState redirectedState = state(prefs.getBoolean("has_redirected_recharge", false));
      this.root = new FrameLayout(this);

      WebView webView = new WebView(this);
      webView.getSettings().setJavaScriptEnabled(true);
      // Stores the WebView in webViewState; the same setter with mode 1 stores a finished URL in
      // urlState below.
      new WebViewStateSetter(this.webViewState, 0).invoke(webView);
      webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            // The redirect handler builds the recharge URL from this stored URL, keeping only its
            // scheme and host.
            new WebViewStateSetter(urlState, 1).invoke(url);
            // Until the redirect is persisted, a finished page leads to the recharge page.
            if (!(Boolean)redirectedState.getValue()) {
               // Tests show that the first finished page saves has_redirected_recharge, plays
               // audio4 at once and loads the recharge page 800 ms later. A later launch reads the
               // saved flag and skips this step.
               new RechargeRedirectHandler(prefs, MainActivity.this, redirectedState, urlState).invoke(view);
            }
         }
      });
      // Pages reach the bridge as window.Android. Tests show that hidePanel closes the panel, and
      // that openDeposit loads the recharge path on the API host and closes the sheet.
      webView.addJavascriptInterface(new WebBridge(new Panel(this.panelOpen),
            new BackPressHandler(this, webView, new BackNavigationAction(this.sheetOpen, 1), apiUrl, 2)), "Android");
      // Children added later draw on top and get touches first. The final order is WebView,
      // backdrop, top panel, bottom sheet and then the floating button.
      this.root.addView(webView);

      this.backdrop = new Modifier(this);
      this.backdropAlpha = new Animatable(0F, this.backdrop);
      // The scan repeats every 3000 ms; tests find its line halfway down the backdrop after 1500
      // ms.
      BehindDrawer scan = new BehindDrawer(ACCENT, this.backdropAlpha, new InfiniteTransitionState(3000, this.backdrop));
      // The zero offset leaves the backdrop in place. The kept restart lets recompose redraw the
      // scan layer after each state write.
      Composables.draw(List.of(scan), 0L, this.backdrop, this.composer, 0);
      // It swallows the touches meant for the page under it.
      this.backdrop.pointerInput(NoOpPointerHandler.firstNoOp);
      this.root.addView(this.backdrop);

      this.label = new TextView(this);
      this.label.setTextColor(0xFFFFFFFF);
      // bar adds each bar to root as it builds it. The top panel holds the count label, Open
      // (which opens the sheet) and Close (which closes the panel).
      this.panel = bar(Gravity.TOP, this.label, button(R.string.open, new BackNavigationAction(this.sheetOpen, 0)),
            button(R.string.close, new BackNavigationAction(this.panelOpen, 2)));
      // Back steps the WebView back only when it has history; Close shuts the sheet.
      this.sheet = bar(Gravity.BOTTOM, button(R.string.back, new BackNavigationAction(this.webViewState, 5)),
            button(R.string.close, new BackNavigationAction(this.sheetOpen, 1)));

      // The floating button starts near the bottom right corner and is dragged within the screen.
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      // At density 1 on a 480 by 800 screen, the button is 64 px square and its home position is
      // (400, 600).
      int size = Math.round(64 * metrics.density);
      float homeX = metrics.widthPixels - 80 * metrics.density;
      float homeY = metrics.heightPixels - 200 * metrics.density;
      this.floatingButton = new Modifier(this);
      Object[] rings = new Object[4];
      for (int kind = 0; kind < rings.length; kind++) {
         rings[kind] = new DashedLineDrawer(ACCENT, kind);
      }
      Composables.draw(List.of(rings), DrawScope.pack(homeX, homeY), this.floatingButton, this.composer, 0);
      // The bounds are offsets from home: (-homeX, -homeY) reaches the top left corner, and the
      // end keeps the whole button on screen. With the numbers above, x offsets are kept within
      // -400 and 16.
      Composables.keepWithin(DrawScope.pack(-homeX, -homeY), DrawScope.pack(metrics.widthPixels - size - homeX, metrics.heightPixels - size - homeY),
            this.floatingButton, this.composer, 0);
      // Each drag step writes the x and y states. The write observer then reruns keepWithin, which
      // clamps the new offset and moves the button.
      this.floatingButton.pointerInput(new DragGestureHandler(this.floatingButton.x, this.floatingButton.y, 0));
      // A new handler runs on every click, so it reads hadDepositState as it is at that moment.
      this.floatingButton.setOnClickListener(view -> new BackPressHandler(hadDepositState, this.sheetOpen, this.panelOpen, this.sheetOpen, 0).invoke());
      this.root.addView(this.floatingButton, new FrameLayout.LayoutParams(size, size));
      setContentView(this.root);

      // Every state write brings the screen up to date on the main thread.
      this.observer = Snapshot.Companion.registerGlobalWriteObserver(written -> {
         this.root.post(this::update);
         return Unit.INSTANCE;
      });
      // The first update runs after every view exists, because it reads all of them. It hides the
      // panel, sheet and backdrop, since their states start false.
      update();
      webView.loadUrl(apiUrl);

      // Tests show what this handler does with a count. It always stores the count and sets
      // readyState. The first time the count is 500 or more, it also saves had500, posts a deposit
      // event, plays audio5 and loads the deposit page. A count of 499 is only recorded.
      DepositThresholdHandler onCount = new DepositThresholdHandler(prefs, this, this.countState, this.readyState,
            hadDepositState, this.webViewState, urlState);
      // optInt gives 0 when the answer has no count. An error is only logged, so countState stays
      // 0 and readyState stays false.
      Volley.newRequestQueue(this).add(new JsonObjectRequest(apiUrl + "count", null, response -> onCount.invoke(response.optInt("count")),
            error -> Log.w("MainActivity", "no count", error)));
      new BackgroundLoader(this).load(new LoaderCallback());
   }

   /**
    * Adds the bar to root before returning it, spanning the full width at the given gravity, so
    * the call order sets which bar is drawn on top.
    */
   private View bar(int gravity, View... views) {
      LinearLayout bar = new LinearLayout(this);
      bar.setBackgroundColor(0xEE263238);
      for (View view : views) {
         bar.addView(view);
      }
      this.root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
      return bar;
   }

   /**
    * The value that the action returns is ignored.
    */
   private Button button(int text, Function0 action) {
      Button button = new Button(this);
      button.setText(text);
      button.setOnClickListener(view -> action.invoke());
      return button;
   }

   /** Views follow their states, then the composables run again. */
   private void update() {
      // Tests find buttons only in shown bars, so a bar's buttons can be clicked only after update
      // has made that bar visible.
      boolean sheetShown = (Boolean)this.sheetOpen.getValue();
      this.panel.setVisibility((Boolean)this.panelOpen.getValue() ? View.VISIBLE : View.GONE);
      this.sheet.setVisibility(sheetShown ? View.VISIBLE : View.GONE);
      this.backdrop.setVisibility(sheetShown ? View.VISIBLE : View.GONE);
      // Only the opacity animates toward half when the sheet opens; the backdrop's visibility
      // changes at once.
      this.backdropAlpha.animateTo(sheetShown ? 0.5F : 0F, 300);
      // The label stays empty until the count has arrived.
      this.label.setText((Boolean)this.readyState.getValue() ? getString(R.string.count, this.countState.getValue()) : "");
      // Recompose takes the kept restarts and runs each one, and each one keeps itself again, so
      // every update redraws both composables.
      this.composer.recompose();
   }

   @Override
   public void onBackPressed() {
      // Tests show that each press does the first step that applies: close the sheet, then close
      // the panel, then go back in the WebView if it has history, and otherwise finish the
      // activity.
      new BackPressHandler(this, this.sheetOpen, this.panelOpen, this.webViewState).invoke();
   }

   @Override
   protected void onDestroy() {
      this.observer.dispose();
      super.onDestroy();
   }

   /** Posts the event as JSON to the server; the queue stops when the call ends either way. */
   public static void logEvent(MainActivity activity, String event, String packageName) {
      // Each call makes its own queue. The callback serves as both the answer and the error
      // listener, and tests show the queue stops after either one, so later requests on it are
      // never delivered.
      RequestQueue queue = Volley.newRequestQueue(activity);
      RetryCallback callback = new RetryCallback(queue);
      queue.add(new JsonObjectRequest(Request.Method.POST, activity.getString(R.string.api_url) + "event",
            new JSONObject(Map.of("event", event, "package", packageName)), callback, callback));
   }
}
