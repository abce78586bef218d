/*
 * A pointer input handler that runs drag detection with a DragChangeHandler of the same kind,
 * bound to the same two states, so drags add up in them. It returns the suspension marker when
 * detection suspends and Unit otherwise.
 */
package app.webview;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import compose.DragGestures;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler implements PointerInputEventHandler {
   public final int kind;
   public final MutableState xState;
   public final MutableState yState;

   public DragGestureHandler(MutableState xState, MutableState yState, int kind) {
      this.kind = kind;
      this.xState = xState;
      this.yState = yState;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      Object result;
      switch (this.kind) {
         case 0:
            result = DragGestures.detectDragGestures(scope, new DragChangeHandler(this.xState, this.yState, 0), continuation);
            // COROUTINE_SUSPENDED must be passed through unchanged so the caller resumes later.
            // Any other result means detection ended and is replaced by Unit.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }
            break;
         default:
            result = DragGestures.detectDragGestures(scope, new DragChangeHandler(this.xState, this.yState, 1), continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }
      }

      return result;
   }
}
