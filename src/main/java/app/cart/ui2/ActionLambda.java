/*
 * Replays CartProductItemsKt.ProductPriceSection when a Composer invokes it, using the cart
 * product group, one product and four callbacks captured at construction. The second argument is
 * only cast to Integer, so a null or non-Integer value throws before anything is drawn. The stored
 * flags get bit 0 set and pass through ChangedFlags.update before the call, and the result is
 * always Unit.
 */
package app.cart.ui2;

import app.delivery.ui.ClickActionReference;
import app.mapping.NoticeDetailBuilder;
import cart.CartItemCheckedRef;
import cart.CartItemToggleRef;
import brandi.response.ProductPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

final public class ActionLambda implements Function2 {
  public final NoticeDetailBuilder owner;
  public final ProductPage.CartData.CartProductGroup layout;
  public final ProductPage.CartData.CartProductGroup.CartProduct state;
  public final CartItemCheckedRef navigation;
  public final ClickActionReference actions;
  public final CartItemToggleRef options;
  public final int flags;

  public ActionLambda(ProductPage.CartData.CartProductGroup layout,
                      ProductPage.CartData.CartProductGroup.CartProduct state,
                      NoticeDetailBuilder owner, CartItemCheckedRef navigation,
                      ClickActionReference actions, CartItemToggleRef options, int flags) {
    this.layout = layout;
    this.state = state;
    this.owner = owner;
    this.navigation = navigation;
    this.actions = actions;
    this.options = options;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer rc = (Composer) p1;
    ((Integer) p2).getClass();
    // ORing in 1 is the only change made to the captured values, so the value handed to
    // ChangedFlags.update always has bit 0 set. Every other argument is replayed exactly as it was
    // captured.
    int updatedFlags = ChangedFlags.update(this.flags | 1);
    CartProductItemsKt.ProductPriceSection(this.layout, this.state, this.owner, this.navigation,
      this.actions, this.options, rc, updatedFlags);

    return Unit.INSTANCE;
  }
}
