// Stand-in for Compose's Color: ARGB in the high 32 bits of a long.
package compose;

public final class Color {
   public static final long Black = (long)0xFF000000 << 32;
   public static final long Transparent = 0L;
   public final long value;

   public Color(long value) {
      this.value = value;
   }

   /** The same colour with the given alpha. */
   public static long copy(float alpha, long color) {
      int rgb = (int)(color >>> 32) & 0xFFFFFF;
      return (long)(Math.round(alpha * 255) << 24 | rgb) << 32;
   }
}
