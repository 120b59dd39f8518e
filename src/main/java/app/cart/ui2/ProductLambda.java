/*
 * Click callback for one cart product. A product whose deleted flag is false sends a navigation
 * event carrying its productId wrapped in NonBlankText; a deleted one shows a toast on the stored
 * Context instead.
 */
package app.cart.ui2;

import android.content.Context;

import app.navigation.ProductEvent2;
import app.proto.NonBlankText;
import app.ui.extension.ViewExtensions;
import brandi.response.ProductPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class ProductLambda implements Function0 {
  public final ProductPage.CartData.CartProductGroup.CartProduct state;
  public final Context context;

  public ProductLambda(ProductPage.CartData.CartProductGroup.CartProduct state, Context context) {
    this.state = state;
    this.context = context;
  }

  @Override
  public Object invoke() {
    // deleted is read from the captured product each time invoke runs, not once at construction.
    if (!state.deleted) {
      var event = new ProductEvent2.GoToProductEventNameEvent(new NonBlankText(state.productId));
      event.sendEvent();
    } else {
      ViewExtensions.showToast(this.context, "삭제된 상품입니다.");
    }

    return Unit.INSTANCE;
  }
}
