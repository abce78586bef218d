// Stand-in for Compose's PathEffect: wraps android's.
package compose;

public final class PathEffect {
   public final android.graphics.PathEffect effect;

   public PathEffect(android.graphics.PathEffect effect) {
      this.effect = effect;
   }
}
