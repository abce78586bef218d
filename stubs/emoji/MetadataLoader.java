// Stand-in for EmojiCompat's font request metadata loader. The font provider is the device's, not
// rebuilt here: the load hands on the provider it found as the font's metadata.
package emoji;

import android.content.pm.ProviderInfo;

import java.util.concurrent.Executor;

public final class MetadataLoader {
   public final Object lock = new Object();
   public Executor executor;
   private final ProviderInfo provider;

   public MetadataLoader(ProviderInfo provider) {
      this.provider = provider;
   }

   /** Loads on the executor it is given. */
   public void load(LoaderCallback callback) {
      Executor executor;
      synchronized (this.lock) {
         executor = this.executor;
      }
      // Needs the executor set first; the library's loader makes its own where none is set.
      executor.execute(() -> callback.onLoaded(this.provider));
   }
}
