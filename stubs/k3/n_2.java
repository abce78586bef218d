// Stand-in for Volley's Response.ErrorListener.
package k3;

public interface n_2 {
   void b(p_2 error);
}
