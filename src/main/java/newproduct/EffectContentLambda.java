/*
 * Replays the owner screen's EffectContent as a two-argument function, using the first argument
 * cast to k_2 and changed flags from e2_2.a(9).
 */
package newproduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class EffectContentLambda implements Function2 {
   public final NewProductScreen owner;

   public EffectContentLambda(NewProductScreen owner, int arity) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      k_2 $composer = (k_2) o;
      int $changed = e2_2.a(9);
      this.owner.EffectContent($composer, $changed);
      return Unit.INSTANCE;
   }
}
