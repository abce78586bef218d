/*
 * A drag callback that consumes each pointer change and adds the drag delta to two float states.
 * The x delta comes from the high 32 bits of the packed offset and the y delta from the low 32
 * bits. Both kinds perform the same update. The states must hold Numbers.
 */
package app.webview;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;

import compose.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragChangeHandler implements Function2 {
   public final int kind;
   public final MutableState xState;
   public final MutableState yState;

   public DragChangeHandler(MutableState xState, MutableState yState, int kind) {
      this.kind = kind;
      this.xState = xState;
      this.yState = yState;
   }

   @Override
   public final Object invoke(Object changeArg, Object dragArg) {
      PointerInputChange change = (PointerInputChange)changeArg;
      Offset dragAmount = (Offset)dragArg;
      switch (this.kind) {
         case 0:
            // Consuming marks the change as handled for other pointer handlers.
            change.consume();
            MutableState state = this.xState;
            float current = ((Number)state.getValue()).floatValue();
            // The drag amount packs x in the high 32 bits and y in the low 32 bits.
            state.setValue(current + Float.intBitsToFloat((int)(dragAmount.packedValue >> 32)));
            state = this.yState;
            current = ((Number)state.getValue()).floatValue();
            // With a delta of (3, -2) and current values (10, 10), the states become 13 and 8.
            state.setValue(current + Float.intBitsToFloat((int)(dragAmount.packedValue & 4294967295L)));
            break;
         default:
            change.consume();
            MutableState otherState = this.xState;
            float otherCurrent = ((Number)otherState.getValue()).floatValue();
            // Same accumulation as kind 0.
            otherState.setValue(otherCurrent + Float.intBitsToFloat((int)(dragAmount.packedValue >> 32)));
            otherState = this.yState;
            otherCurrent = ((Number)otherState.getValue()).floatValue();
            otherState.setValue(otherCurrent + Float.intBitsToFloat((int)(dragAmount.packedValue & 4294967295L)));
      }

      return Unit.INSTANCE;
   }
}
