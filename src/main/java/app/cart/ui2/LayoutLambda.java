/*
 * Replays CartProductItemsKt.ProductSelectRow for one product of a cart product group when a
 * Composer invokes it, passing the captured selection reference and builder. The stored flags get
 * bit 0 set and go through ChangedFlags.update, and Unit is returned.
 */
package app.cart.ui2;

import app.mapping.NoticeDetailBuilder;
import cart.CartSelectionReference;
import brandi.response.ProductPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

final public class LayoutLambda implements Function2 {
  public final ProductPage.CartData.CartProductGroup.CartProduct state;
  public final ProductPage.CartData.CartProductGroup layout;
  public final CartSelectionReference callback;
  public final NoticeDetailBuilder event;
  public final int flags;

  /**
   * Takes the group first and the product second, the same order ProductSelectRow receives them
   * in, so the two must be kept in step if either changes.
   */
  public LayoutLambda(ProductPage.CartData.CartProductGroup layout,
                      ProductPage.CartData.CartProductGroup.CartProduct state,
                      CartSelectionReference callback, NoticeDetailBuilder event, int flags) {
    this.layout = layout;
    this.state = state;
    this.callback = callback;
    this.event = event;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer rc = (Composer) p1;
    ((Integer) p2).getClass();
    int updatedFlags = ChangedFlags.update(this.flags | 1);
    CartProductItemsKt.ProductSelectRow(layout, this.state, this.callback, this.event, rc, updatedFlags);
    return Unit.INSTANCE;
  }
}
