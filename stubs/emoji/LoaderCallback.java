// Stand-in for EmojiCompat's metadata loader callback: logs how the load ended.
package emoji;

import android.util.Log;

/**
 * Logs here; EmojiCompat's callback is abstract.
 */
public class LoaderCallback {
   public void onFailed(Throwable error) {
      Log.w("EmojiCompat", "emoji font not loaded", error);
   }

   public void onLoaded(Object metadata) {
      Log.i("EmojiCompat", "emoji font loaded from " + metadata);
   }
}
