// Stand-in for Compose's detectDragGestures: every move of the pointer reaches onDrag.
package n;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class c_2 {
   public static Object a(PointerInputScope scope, Function2 onDrag, Continuation continuation) {
      scope.onDrag(onDrag);
      // It keeps listening, as the suspended gesture loop would.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
