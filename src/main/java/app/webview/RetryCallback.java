package app.webview;

import com.game.pakclub.MainActivity;

import org.json.JSONObject;

/**
 * Success and error are handled alike: both call callback.c() without reading the response or the
 * error.
 */
public final class RetryCallback implements k3.o_2, k3.n_2 {
   public final k3.m_2 callback;

   public RetryCallback(k3.m_2 callback) {
      this.callback = callback;
   }

   @Override
   public void a(JSONObject response) {
      int mode = MainActivity.DEFAULT_MODE;
      this.callback.c();
   }

   @Override
   public void b(k3.p_2 error) {
      int mode = MainActivity.DEFAULT_MODE;
      this.callback.c();
   }
}
