// Stand-in for Volley's VolleyError.
package k3;

public final class p_2 extends Exception {
   public p_2(Throwable cause) {
      super(cause);
   }
}
