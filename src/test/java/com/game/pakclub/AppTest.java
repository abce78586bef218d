/*
 * Robolectric tests for MainActivity. They check the launch URL, the back and button flows, the
 * JavaScript bridge, the one-time recharge redirect, the count threshold against a local
 * ApiServer, the event queue shutdown, the drawn rings and backdrop, dragging and the emoji
 * loader. Helpers start the activity, run the main looper, and wait for the server with pass. They
 * also register the app's sounds with Robolectric's MediaPlayer shadow, find shown views by text,
 * and draw a view into a bitmap of fixed size.
 */
package com.game.pakclub;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import app.webview.BackNavigationAction;
import app.webview.BackPressHandler;
import app.webview.RetryCallback;
import app.webview.WebBridge;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import emoji.BackgroundLoader;
import emoji.LoaderCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import server.ApiServer;

/**
 * Each test starts fresh activities. Saved preferences last for the length of one test, so a
 * second start() sees the flags the first one saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
   /**
    * The api_url resource must equal this value for startsAndLoadsApiUrl to pass.
    */
   private static final String API = "http://localhost:8080/";

   private static MainActivity start() {
      return Robolectric.setupActivity(MainActivity.class);
   }

   private static ShadowWebView web(MainActivity app) {
      return shadowOf((WebView)app.webViewState.getValue());
   }

   private static String url(MainActivity app) {
      return web(app).getLastLoadedUrl();
   }

   private static boolean on(MutableState state) {
      return (Boolean)state.getValue();
   }

   /**
    * Runs everything queued on the main thread, including updates posted by the write observer.
    */
   private static void idle() {
      shadowOf(getMainLooper()).idle();
   }

   /** Lets a local server answer, then runs what the main thread has. */
   private static void pass() throws InterruptedException {
      // One second lets the server answer on Volley's thread; idle then delivers the answer on the
      // main thread.
      Thread.sleep(1000);
      idle();
   }

   private static DataSource sound(int id) {
      // This is the resource URI under which the MediaPlayer shadow records players that were
      // created from raw resource ids.
      return DataSource.toDataSource("android.resource://com.game.pakclub/" + id);
   }

   /** The players made from now on. */
   private static List<ShadowMediaPlayer> players() {
      for (int id : new int[]{R.raw.audio4, R.raw.audio5}) {
         // Registers a duration of 100 ms with no preparation delay, so the shadow can create
         // players for audio4 and audio5.
         ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(100, 0));
      }
      List<ShadowMediaPlayer> players = new ArrayList<>();
      // Every player created after this call is added to the returned list, which is how tests
      // count the sounds played.
      ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
      return players;
   }

   /** Clicks the index-th shown view with that text. */
   private static void click(MainActivity app, String text, int index) {
      ArrayList<View> shown = new ArrayList<>();
      // Bars that are hidden are skipped by the search. The views come in tree order, so the top
      // panel's buttons come before the sheet's.
      app.getWindow().getDecorView().findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
      shown.get(index).performClick();
      idle();
   }

   private static Bitmap draw(View node, int width, int height) {
      // Laying out the view first gives it a size even though it is not in a window.
      node.layout(0, 0, width, height);
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      node.draw(new Canvas(bitmap));
      return bitmap;
   }

   private static boolean touch(View view, int action, float x, float y) {
      // The arguments are downTime, eventTime, action, x, y and metaState.
      return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
   }

   /**
    * The first URL loaded is the API address itself.
    */
   @Test
   public void startsAndLoadsApiUrl() {
      assertEquals(API, url(start()));
   }

   /**
    * Four presses take the four steps in order: close the sheet, close the panel, go back once,
    * and then finish when no history is left.
    */
   @Test
   public void backClosesSheetThenPanelThenGoesBackThenFinishes() {
      MainActivity app = start();
      app.sheetOpen.setValue(true);
      app.panelOpen.setValue(true);
      web(app).setCanGoBack(true);
      app.onBackPressed();
      assertTrue(!on(app.sheetOpen) && on(app.panelOpen));
      app.onBackPressed();
      assertFalse(on(app.panelOpen));
      app.onBackPressed();
      assertTrue(web(app).getGoBackInvocations() == 1 && !app.isFinishing());
      web(app).setCanGoBack(false);
      app.onBackPressed();
      assertTrue(app.isFinishing());
   }

   @Test
   public void buttonsOpenAndCloseSheetAndPanelAndStepBack() {
      MainActivity app = start();
      app.panelOpen.setValue(true);
      // Without this idle the posted update has not run yet, so the panel's Open button would not
      // be found.
      idle();
      click(app, "Open", 0);
      assertTrue(on(app.sheetOpen));
      // Back does nothing without history.
      click(app, "Back", 0);
      web(app).setCanGoBack(true);
      click(app, "Back", 0);
      assertEquals(1, web(app).getGoBackInvocations());
      // The panel's Close is shown first, then the sheet's.
      click(app, "Close", 1);
      assertFalse(on(app.sheetOpen));
      click(app, "Close", 0);
      assertFalse(on(app.panelOpen));
   }

   /**
    * hadDepositState starts false in a fresh test, so the click opens only the sheet.
    */
   @Test
   public void floatingButtonOpensTheSheetBeforeAnyDeposit() {
      MainActivity app = start();
      app.floatingButton.performClick();
      assertTrue(on(app.sheetOpen) && !on(app.panelOpen));
   }

   @Test
   public void pageHidesPanelAndOpensRechargeThroughBridge() {
      MainActivity app = start();
      app.panelOpen.setValue(true);
      app.sheetOpen.setValue(true);
      // The bridge is found under the same name that pages use.
      WebBridge bridge = (WebBridge)web(app).getJavascriptInterface("Android");
      bridge.hidePanel();
      assertFalse(on(app.panelOpen));
      bridge.openDeposit();
      idle();
      assertEquals("http://localhost/recharge", url(app));
      assertFalse(on(app.sheetOpen));
      // A context with no activity behind it loads nothing and closes nothing.
      app.sheetOpen.setValue(true);
      // Because the handler is given an application context and no WebView, the call does nothing.
      new BackPressHandler(app.getApplicationContext(), null, new BackNavigationAction(app.sheetOpen, 1), API, 2).invoke();
      idle();
      assertTrue(on(app.sheetOpen));
   }

   /**
    * The fake page URL shows that the redirect keeps the scheme and host and drops the path and
    * query.
    */
   @Test
   public void firstFinishedPageRedirectsToRechargeOnce() {
      List<ShadowMediaPlayer> players = players();
      MainActivity app = start();
      web(app).getWebViewClient().onPageFinished((WebView)app.webViewState.getValue(), "https://site.test/home?a=1");
      assertTrue(app.getPreferences(0).getBoolean("has_redirected_recharge", false));
      assertEquals(sound(R.raw.audio4), players.get(0).getDataSource());
      // At 799 ms the recharge page has not loaded yet, and one more frame loads it, which places
      // the delay at 800 ms.
      AppStart.frames(799);
      assertEquals(API, url(app));
      AppStart.frames(1);
      assertEquals("https://site.test/recharge", url(app));
      // The second start reads has_redirected_recharge and so neither redirects nor plays a sound.
      app = start();
      web(app).getWebViewClient().onPageFinished((WebView)app.webViewState.getValue(), API);
      AppStart.frames(1000);
      assertEquals(API, url(app));
      assertEquals(1, players.size());
   }

   /**
    * Two passes leave time for the count answer and then for the event POST that it triggers to
    * reach the server.
    */
   @Test
   public void firstCountOf500LogsDepositPlaysAndLoadsDepositPage() throws Exception {
      List<ShadowMediaPlayer> players = players();
      ApiServer server = new ApiServer(8080, 500);
      try {
         MainActivity app = start();
         pass();
         pass();
         assertTrue(on(app.readyState) && app.getPreferences(0).getBoolean("had500", false));
         assertEquals(500, app.countState.getValue());
         JSONObject event = new JSONObject(server.events.get(0));
         // The event carries the name deposit and the app's package.
         assertEquals("deposit com.game.pakclub", event.getString("event") + " " + event.getString("package"));
         assertEquals(sound(R.raw.audio5), players.get(0).getDataSource());
         assertEquals("http://localhost/deposit", url(app));
         // After a deposit the floating button opens the panel and the sheet.
         app.floatingButton.performClick();
         assertTrue(on(app.sheetOpen) && on(app.panelOpen));
         // A later count over 500 does none of that again.
         app = start();
         pass();
         assertTrue(on(app.readyState) && server.events.size() == 1 && players.size() == 1);
         assertEquals(API, url(app));
      } finally {
         server.stop();
      }
   }

   /**
    * A count of 499 is one below the threshold. After the server stops, a new start gets an error
    * and keeps its defaults of not ready and 0.
    */
   @Test
   public void countUnder500OnlyRecordsAndNoServerLeavesTheScreen() throws Exception {
      ApiServer server = new ApiServer(8080, 499);
      MainActivity app = start();
      pass();
      server.stop();
      assertTrue(on(app.readyState) && server.events.isEmpty() && !app.getPreferences(0).getBoolean("had500", false));
      assertEquals(499, app.countState.getValue());
      assertEquals(API, url(app));
      app = start();
      pass();
      assertFalse(on(app.readyState));
      assertEquals(0, app.countState.getValue());
   }

   @Test
   public void eventQueueStopsAfterAnAnswerOrAnError() throws Exception {
      List<JSONObject> later = new ArrayList<>();
      ApiServer server = new ApiServer(8080, 7);
      // First with a server to answer, then with none.
      for (int round = 0; round < 2; round++) {
         RequestQueue queue = Volley.newRequestQueue(start());
         RetryCallback callback = new RetryCallback(queue);
         queue.add(new JsonObjectRequest(Request.Method.POST, API + "event", new JSONObject(), callback, callback));
         pass();
         server.stop();
         queue.add(new JsonObjectRequest(API + "count", null, later::add, error -> later.add(null)));
         pass();
      }
      assertEquals(List.of("{}"), server.events);
      assertTrue(later.isEmpty());
   }

   /**
    * Each entry in places is an angle in degrees, a radius in pixels and an expected alpha. The
    * point is found from the 210 px centre.
    */
   @Test
   public void floatingButtonDrawsTwoDashedRingsAndTwoArcs() {
      Bitmap bitmap = draw(start().floatingButton, 420, 420);
      // Alpha at an angle and radius: dashes and gaps of both rings, then both arcs.
      float[][] places = {{4, 200, 77}, {14, 200, 0}, {2, 175, 102}, {9, 175, 0}, {90, 209, 255}, {300, 209.5F, 255}};
      for (float[] place : places) {
         double angle = Math.toRadians(place[0]);
         // The y axis points down, so for angle 90 and radius 209 the pixel read is (210, 419), at
         // the bottom of the ring.
         int pixel = bitmap.getPixel((int)(210 + place[1] * Math.cos(angle)), (int)(210 + place[1] * Math.sin(angle)));
         assertEquals(place[2], Color.alpha(pixel), 40);
         // Gaps must be empty, while drawn pixels keep ACCENT's green byte.
         assertEquals(place[2] == 0 ? 0 : 0xC1, Color.green(pixel), 4);
      }
   }

   /**
    * The paused choreographer lets frames move the sweep, and the opacity animation, to a known
    * point.
    */
   @Test
   public void backdropScansAndDimsWhileTheSheetIsOpen() {
      ShadowChoreographer.setPaused(true);
      MainActivity app = start();
      app.sheetOpen.setValue(true);
      AppStart.frames(1500);
      Bitmap bitmap = draw(app.backdrop, 100, 1000);
      int line = 0;
      for (int y = 0; y < 1000; y++) {
         // Keeps the first row whose red value is highest in column 5; a tie keeps the earlier
         // row.
         line = Color.red(bitmap.getPixel(5, y)) > Color.red(bitmap.getPixel(5, line)) ? y : line;
      }
      // Half way through the sweep: the line, the band above it, the overlay over all.
      assertEquals(500, line, 60);
      assertTrue(Color.red(bitmap.getPixel(5, line - 15)) > 0);
      // Below the line only the black overlay shows, at about half opacity.
      assertEquals(0x80000000, bitmap.getPixel(5, line + 20), 0x01000000);
      app.sheetOpen.setValue(false);
      AppStart.frames(16);
      assertEquals(View.GONE, app.backdrop.getVisibility());
   }

   /**
    * While the backdrop is GONE the touch reaches the page, which does not consume it. Once the
    * sheet is open, the backdrop's pointer input consumes the touch.
    */
   @Test
   public void backdropTakesTheTouchesOverThePageWhileTheSheetIsOpen() {
      MainActivity app = start();
      View screen = (View)app.backdrop.getParent();
      assertFalse(touch(screen, MotionEvent.ACTION_DOWN, 100, 200));
      app.sheetOpen.setValue(true);
      idle();
      assertTrue(touch(screen, MotionEvent.ACTION_DOWN, 100, 200));
   }

   /**
    * Moving from (10, 10) to (0, -20) and then to (-30, -60) adds deltas of (-10, -30) and (-30,
    * -40), for totals of (-40, -70).
    */
   @Test
   public void draggingMovesTheFloatingButtonWithinTheScreen() {
      var button = start().floatingButton;
      // The moves' state writes run both composables again: they bring back its place and layers.
      button.place(0L);
      button.layers(List.of());
      touch(button, MotionEvent.ACTION_DOWN, 10, 10);
      touch(button, MotionEvent.ACTION_MOVE, 0, -20);
      touch(button, MotionEvent.ACTION_MOVE, -30, -60);
      idle();
      assertEquals(-40F, button.x.getValue());
      assertEquals(-70F, button.y.getValue());
      assertEquals(200, button.getTranslationX(), 0);
      assertEquals(200, button.getTranslationY(), 0);
      // Past the left edge the offset adds up, and the button stays at the edge.
      touch(button, MotionEvent.ACTION_MOVE, -1030, -60);
      idle();
      assertEquals(-1040F, button.x.getValue());
      assertEquals(0, button.getTranslationX(), 0);
      // The green pixel at the bottom of the ring shows that the rerun restored the layers that
      // were cleared above.
      assertEquals(0xC1, Color.green(draw(button, 420, 420).getPixel(210, 418)), 4);
   }

   @Test
   public void emojiLoadWithoutProviderFailsAndShutsItsExecutorDown() throws Exception {
      assertEquals("EmojiCompat font provider not available on this device.", ((Throwable)load()).getMessage());
   }

   @Test
   public void emojiLoadWithProviderRunsOnTheTaskExecutorAndShutsItDown() throws Exception {
      ResolveInfo font = new ResolveInfo();
      font.providerInfo = new ProviderInfo();
      font.providerInfo.authority = "fonts.test";
      shadowOf(start().getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), font);
      assertEquals("fonts.test", ((ProviderInfo)load()).authority);
   }

   /** What reaches the emoji loader's callback on its executor, once that has ended. */
   private static Object load() throws Exception {
      // Failures are routed to onLoaded, so the future completes on either path.
      CompletableFuture<Object> result = new CompletableFuture<>();
      List<Thread> worker = new ArrayList<>();
      new BackgroundLoader(start()).load(new LoaderCallback() {
         @Override
         public void onFailed(Throwable error) {
            onLoaded(error);
         }

         @Override
         public void onLoaded(Object metadata) {
            worker.add(Thread.currentThread());
            result.complete(metadata);
         }
      });
      Object answer = result.get(5, TimeUnit.SECONDS);
      // Threads from the default executor factory are named pool-N-thread-M. The join then shows
      // that the executor let its thread end.
      assertTrue(worker.get(0).getName().startsWith("pool"));
      worker.get(0).join(2000);
      assertFalse(worker.get(0).isAlive());
      return answer;
   }
}
