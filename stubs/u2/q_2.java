// Stand-in for EmojiCompat's font request config: holds its metadata loader.
package u2;

public final class q_2 {
   public final p_2 a;

   public q_2(p_2 loader) {
      this.a = loader;
   }
}
