/*
 * Replays CartProductItemsKt.ProductThumbnail for one cart product with the captured enabled and
 * visible values when a Composer invokes it. Before the call, bit 0 of the flags is set and the
 * result goes through ChangedFlags.update. Unboxing the second argument throws if it is null.
 */
package app.cart.ui2;

import brandi.response.ProductPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

final public class VisibilityLambda implements Function2 {
  public final ProductPage.CartData.CartProductGroup.CartProduct state;
  public final boolean enabled;
  public final boolean visible;
  public final int flags;

  public VisibilityLambda(ProductPage.CartData.CartProductGroup.CartProduct state, boolean enabled,
                          boolean visible, int flags) {
    this.state = state;
    this.enabled = enabled;
    this.visible = visible;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer rc = (Composer) p1;
    int intValue = ((Integer) (p2)).intValue();
    int updatedFlags = ChangedFlags.update(this.flags | 1);
    CartProductItemsKt.ProductThumbnail(this.state, this.enabled, this.visible, rc, updatedFlags);

    return Unit.INSTANCE;
  }
}
