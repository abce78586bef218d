// Stand-in for EmojiCompat's font request metadata loader. The font provider is the device's, not
// rebuilt here: the load hands on the provider it found as the font's metadata.
package u2;

import android.content.pm.ProviderInfo;

import java.util.concurrent.Executor;

public final class p_2 {
   public final Object d = new Object();
   public Executor f;
   private final ProviderInfo provider;

   public p_2(ProviderInfo provider) {
      this.provider = provider;
   }

   /** Loads on the executor f. */
   public void a(n0.b_2 callback) {
      Executor executor;
      synchronized (this.d) {
         executor = this.f;
      }
      executor.execute(() -> callback.loaded(this.provider));
   }
}
