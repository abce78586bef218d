/*
 * A pointer handler that does nothing for every kind: invoke returns Unit at once, without reading
 * the scope or suspending. The three shared instances differ only in kind.
 */
package app.webview;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpPointerHandler implements PointerInputEventHandler {
   /**
    * These instances are built once, so callers can pass them wherever a handler is needed without
    * allocating.
    */
   public static final NoOpPointerHandler firstNoOp = new NoOpPointerHandler(0);
   public static final NoOpPointerHandler secondNoOp = new NoOpPointerHandler(1);
   public static final NoOpPointerHandler thirdNoOp = new NoOpPointerHandler(2);
   public final int kind;

   public NoOpPointerHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      switch (this.kind) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
