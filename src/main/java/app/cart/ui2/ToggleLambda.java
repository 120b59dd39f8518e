/*
 * Click callback that forwards the captured product and its group to a CartSelectionReference only
 * when both enabled and loading are false; otherwise it does nothing. Unit is returned either way.
 */
package app.cart.ui2;

import cart.CartSelectionReference;
import brandi.response.ProductPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class ToggleLambda implements Function0 {
  public final boolean enabled;
  public final boolean loading;
  public final ProductPage.CartData.CartProductGroup.CartProduct product;
  public final ProductPage.CartData.CartProductGroup owner;
  public final CartSelectionReference onClick;

  public ToggleLambda(boolean enabled, boolean loading, CartSelectionReference onClick,
                      ProductPage.CartData.CartProductGroup.CartProduct product,
                      ProductPage.CartData.CartProductGroup owner) {
    this.enabled = enabled;
    this.loading = loading;
    this.onClick = onClick;
    this.product = product;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    // For example, enabled false with loading false calls onClick, while enabled true or loading
    // true skips it.
    if (!enabled && !loading) {
      this.onClick.invoke(this.product, this.owner);
    }

    return Unit.INSTANCE;
  }
}
