// Stand-in for EmojiCompat's default config lookup: finds an installed emoji font provider.
package n;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class f_2 {
   /** The config of the first provider that loads emoji fonts, or null where there is none. */
   public static u2.q_2 k(Context context) {
      List<ResolveInfo> found = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
      if (found.isEmpty()) {
         return null;
      }
      return new u2.q_2(new u2.p_2(found.get(0).providerInfo));
   }
}
