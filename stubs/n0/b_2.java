// Stand-in for EmojiCompat's metadata loader callback: logs how the load ended.
package n0;

import android.util.Log;

public class b_2 {
   public void H(Throwable error) {
      Log.w("EmojiCompat", "emoji font not loaded", error);
   }

   public void loaded(Object metadata) {
      Log.i("EmojiCompat", "emoji font loaded from " + metadata);
   }
}
