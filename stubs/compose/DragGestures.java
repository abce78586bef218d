// Stand-in for Compose's detectDragGestures: every move of the pointer reaches onDrag.
package compose;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class DragGestures {
   public static Object detectDragGestures(PointerInputScope scope, Function2 onDrag, Continuation continuation) {
      // Every move reaches onDrag here with no touch slop, which Compose's detectDragGestures
      // waits for first.
      scope.onDrag(onDrag);
      // It keeps listening, as the suspended gesture loop would.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
