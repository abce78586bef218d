// Stand-in for a Compose Modifier chain: a View node that draws its layers, runs its pointer
// input, delivers drags from its touch events and holds its x/y drag offsets.
package compose;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class Modifier extends View implements PointerInputScope {
   public final MutableState x = SnapshotStateKt.mutableStateOf(0F, SnapshotStateKt.structuralEqualityPolicy());
   public final MutableState y = SnapshotStateKt.mutableStateOf(0F, SnapshotStateKt.structuralEqualityPolicy());
   private List layers = Collections.emptyList();
   private boolean takesInput;
   private Function2 onDrag;
   private long home;
   private long shift;
   private float lastX;
   private float lastY;
   private boolean dragged;

   public Modifier(Context context) {
      super(context);
   }

   /** Draw layers (Function1 of DrawScope), drawn in order. */
   public void layers(List layers) {
      this.layers = layers;
      invalidate();
   }

   public void place(long home) {
      this.home = home;
      move();
   }

   public void shift(long shift) {
      this.shift = shift;
      move();
   }

   private void move() {
      setTranslationX(DrawScope.xOf(this.home) + DrawScope.xOf(this.shift));
      setTranslationY(DrawScope.yOf(this.home) + DrawScope.yOf(this.shift));
   }

   /** Runs the handler on this node, which from then on takes the touches on it. */
   public void pointerInput(PointerInputEventHandler handler) {
      this.takesInput = true;
      // Runs the handler once, at once, with a null continuation, where Compose runs it as a
      // coroutine.
      handler.invoke(this, null);
   }

   @Override
   public void onDrag(Function2 onDrag) {
      this.onDrag = onDrag;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      DrawScope scope = new DrawScope(canvas, DrawScope.pack(getWidth(), getHeight()), getResources().getDisplayMetrics().density);
      for (Object layer : this.layers) {
         ((Function1)layer).invoke(scope);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (!this.takesInput) {
         return false;
      }
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            this.dragged = false;
            break;
         case MotionEvent.ACTION_MOVE:
            // Raw coordinates: the node itself moves while it is dragged.
            if (this.onDrag != null) {
               // Every move counts as a drag, with no touch slop, unlike Compose's
               // detectDragGestures, which waits for the slop first.
               this.dragged = true;
               this.onDrag.invoke(new PointerInputChange(), new Offset(DrawScope.pack(event.getRawX() - this.lastX, event.getRawY() - this.lastY)));
            }
            break;
         case MotionEvent.ACTION_UP:
            // A touch that did not drag is a tap.
            if (!this.dragged) {
               performClick();
            }
            break;
      }
      this.lastX = event.getRawX();
      this.lastY = event.getRawY();
      return true;
   }
}
