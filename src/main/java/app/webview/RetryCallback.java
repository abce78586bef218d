package app.webview;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Success and error are handled alike: both stop the queue without reading the response or the
 * error.
 */
public final class RetryCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
   public final RequestQueue queue;

   public RetryCallback(RequestQueue queue) {
      this.queue = queue;
   }

   @Override
   public void onResponse(JSONObject response) {
      this.queue.stop();
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.queue.stop();
   }
}
