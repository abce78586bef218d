// Stand-in for Compose's boxed Offset: x in the high 32 bits, y in the low 32 bits.
package compose;

public final class Offset {
   public final long packedValue;

   public Offset(long packedValue) {
      this.packedValue = packedValue;
   }
}
