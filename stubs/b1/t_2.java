// Stand-in for Compose's PointerInputChange: a() consumes it.
package b1;

public final class t_2 {
   public boolean consumed;

   public void a() {
      this.consumed = true;
   }
}
