// Stand-in for EmojiCompat's default config lookup: finds an installed emoji font provider.
package emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class DefaultConfig {
   /** The config of the first provider that loads emoji fonts, or null where there is none. */
   public static FontConfig create(Context context) {
      List<ResolveInfo> found = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
      if (found.isEmpty()) {
         return null;
      }
      // Takes the first provider found without checking that it is a system app, unlike the
      // library's default config.
      return new FontConfig(new MetadataLoader(found.get(0).providerInfo));
   }
}
