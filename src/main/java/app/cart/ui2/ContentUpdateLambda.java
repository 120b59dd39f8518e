/*
 * Replays CartProductItemsKt.QuantityControl for one cart product when a Composer invokes it,
 * passing the captured builder, checked-item reference and click-action reference. The second
 * argument is only checked to be an Integer. The captured flags are ORed with 1 and passed through
 * ChangedFlags.update, and Unit is returned.
 */
package app.cart.ui2;

import app.delivery.ui.ClickActionReference;
import app.mapping.NoticeDetailBuilder;
import cart.CartItemCheckedRef;
import brandi.response.ProductPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

final public class ContentUpdateLambda implements Function2 {
  public final ProductPage.CartData.CartProductGroup.CartProduct state;
  public final NoticeDetailBuilder callback;
  public final CartItemCheckedRef action;
  public final ClickActionReference navigation;
  public final int flags;

  public ContentUpdateLambda(ProductPage.CartData.CartProductGroup.CartProduct state,
                             NoticeDetailBuilder callback, CartItemCheckedRef action,
                             ClickActionReference navigation, int flags) {
    this.state = state;
    this.callback = callback;
    this.action = action;
    this.navigation = navigation;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer rc = (Composer) p1;
    ((Integer) p2).getClass();
    // For example, captured flags 0 become 1 before the update.
    int updatedFlags = ChangedFlags.update(this.flags | 1);
    CartProductItemsKt.QuantityControl(this.state, this.callback, this.action, this.navigation,
      rc, updatedFlags);
    return Unit.INSTANCE;
  }
}
