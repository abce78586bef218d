/*
 * Runs the app end to end under Robolectric against a local ApiServer on port 8080. The server's
 * count comes from the count system property and is 620 by default. The run fires a finished page,
 * lets the count arrive, clicks the floating button, prints the URL and the states, and saves the
 * drawn window to target/screen.png. frames advances the paused main-thread clock in 16 ms steps,
 * so animations move as they would on a device.
 */
package com.game.pakclub;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import server.ApiServer;

/** The program's start (see README): MainActivity in Robolectric, its host, beside the stubs' server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
   @Test
   public void start() throws Exception {
      // The default of 620 is above 500, so a first run also takes the deposit path.
      ApiServer server = new ApiServer(8080, Integer.getInteger("count", 620));
      // Frames come as the clock moves, as on a device.
      ShadowChoreographer.setPaused(true);
      MainActivity activity = Robolectric.setupActivity(MainActivity.class);
      WebView webView = (WebView)activity.webViewState.getValue();
      // Calls onPageFinished by hand with the last loaded URL, the way a real load would, which
      // triggers the first-page recharge redirect.
      shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
      // The sleep gives Volley's network thread time to get the count from the server before the
      // main thread runs the answer.
      Thread.sleep(1000);
      frames(1000);
      activity.floatingButton.performClick();
      frames(1000);
      System.out.println("loaded " + shadowOf(webView).getLastLoadedUrl() + ", panel open " + activity.panelOpen.getValue()
            + ", sheet open " + activity.sheetOpen.getValue() + ", count " + activity.countState.getValue());
      // The server is stopped before the screenshot is taken, because drawing needs no network.
      server.stop();
      View screen = activity.getWindow().getDecorView();
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
   }

   /** Runs the main thread for that many milliseconds, a frame at a time. */
   static void frames(int millis) {
      // The last step takes the remainder. For 1000 ms that is 62 steps of 16 ms, which makes 992,
      // and then one step of 8 ms.
      for (int time = 0; time < millis; time += 16) {
         shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - time)));
      }
   }
}
