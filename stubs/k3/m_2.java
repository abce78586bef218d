// Stand-in for a Volley request queue: runs each JSON request on a worker thread with
// HttpURLConnection and answers on the main thread until it is stopped.
package k3;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class m_2 {
   private final Handler main = new Handler(Looper.getMainLooper());
   private volatile boolean stopped;

   /** Sends body, if any; the answer goes to listener, a failure to errorListener. */
   public void add(String method, String url, JSONObject body, o_2 listener, n_2 errorListener) {
      new Thread(() -> {
         Runnable answer;
         try {
            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
               connection.setDoOutput(true);
               try (OutputStream out = connection.getOutputStream()) {
                  out.write(body.toString().getBytes(StandardCharsets.UTF_8));
               }
            }
            // A status of 400 or more fails before the body is read.
            JSONObject response;
            try (InputStream in = connection.getInputStream()) {
               response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            answer = () -> listener.a(response);
         } catch (Exception error) {
            answer = () -> errorListener.b(new p_2(error));
         }
         Runnable delivered = answer;
         this.main.post(() -> {
            if (!this.stopped) {
               delivered.run();
            }
         });
      }).start();
   }

   /** Stops the queue: no answer is delivered after this. */
   public void c() {
      this.stopped = true;
   }
}
