package app.webview;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.game.pakclub.MainActivity;

import org.json.JSONObject;

/**
 * Success and error are handled alike: both call callback.stop() without reading the response or the
 * error.
 */
public final class RetryCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
   public final RequestQueue callback;

   public RetryCallback(RequestQueue callback) {
      this.callback = callback;
   }

   @Override
   public void onResponse(JSONObject response) {
      int mode = MainActivity.DEFAULT_MODE;
      this.callback.stop();
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      int mode = MainActivity.DEFAULT_MODE;
      this.callback.stop();
   }
}
