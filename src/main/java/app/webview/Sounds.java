/*
 * Looks up a raw sound by its name at run time and plays it once.
 */
package app.webview;

import android.content.Context;
import android.media.MediaPlayer;

public final class Sounds {
   /** Plays res/raw/name once and releases the player when it is done. */
   public static void play(Context context, String name) {
      int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
      MediaPlayer player = MediaPlayer.create(context, id);
      // A sound that can't be opened is skipped.
      if (player != null) {
         // The player is released only when playback ends, so play returns while the sound is
         // still going.
         player.setOnCompletionListener(MediaPlayer::release);
         player.start();
      }
   }
}
