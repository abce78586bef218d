// Stand-in for Compose's boxed Offset: x in the high 32 bits, y in the low 32 bits.
package r0;

public final class b_2 {
   public final long a;

   public b_2(long packed) {
      this.a = packed;
   }
}
