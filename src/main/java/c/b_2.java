package c;

import androidx.compose.runtime.MutableState;

/** The panel: holds its open state. */
public final class b_2 {
   public final MutableState panelOpenState;

   public b_2(MutableState panelOpenState) {
      this.panelOpenState = panelOpenState;
   }

   public final void a() {
      this.panelOpenState.setValue(Boolean.FALSE);
   }
}
