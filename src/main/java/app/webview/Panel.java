/*
 * Gives holders of the panel's open state the power only to close it; MainActivity passes in the
 * same state that its update reads.
 */
package app.webview;

import androidx.compose.runtime.MutableState;

/** The panel: holds its open state. */
public final class Panel {
   public final MutableState panelOpenState;

   public Panel(MutableState panelOpenState) {
      this.panelOpenState = panelOpenState;
   }

   public final void close() {
      this.panelOpenState.setValue(Boolean.FALSE);
   }
}
