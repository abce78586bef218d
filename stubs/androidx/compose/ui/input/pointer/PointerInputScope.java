// Stand-in for Compose's PointerInputScope: the node that receives the pointer's drags.
package androidx.compose.ui.input.pointer;

import kotlin.jvm.functions.Function2;

/**
 * Compose's PointerInputScope has no onDrag; gestures read events through awaitPointerEventScope
 * instead.
 */
public interface PointerInputScope {
   void onDrag(Function2 onDrag);
}
