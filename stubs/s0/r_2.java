// Stand-in for Compose's Color: ARGB in the high 32 bits of a long.
package s0;

public final class r_2 {
   public static final long c = (long)0xFF000000 << 32;
   public static final long f = 0L;
   public final long value;

   public r_2(long value) {
      this.value = value;
   }

   /** The same colour with the given alpha. */
   public static long b(float alpha, long color) {
      int rgb = (int)(color >>> 32) & 0xFFFFFF;
      return (long)(Math.round(alpha * 255) << 24 | rgb) << 32;
   }
}
