// Stand-in for Volley's Response.Listener of a JSON request.
package k3;

import org.json.JSONObject;

public interface o_2 {
   void a(JSONObject response);
}
