/*
 * Epoxy model for a selected product option row, bound to the selected-product-option bottom
 * dialog layout. It holds option, countAndPrice, the today flag and a listener stored in
 * deliveryInfo. Each of these is set through a chained setter that calls onMutation first, so
 * Epoxy can block edits after the model is added. equals and hashCode compare the first three by
 * value and the listener only by whether it is set.
 */
package app.epoxy;

import com.brandicorp.brandi3.R;

public final class ProductsOptionSelectEpoxyItem extends ProductOptionModel3
    implements com.airbnb.epoxy.GeneratedModel<ProductOptionModel3.ProductOptionHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.bottom_dialog_selected_product_option;
  }

  @Override
  public final void unbind(final ProductOptionModel3.ProductOptionHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ProductOptionModel3.ProductOptionHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final ProductOptionModel3.ProductOptionHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProductsOptionSelectEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProductsOptionSelectEpoxyItem that = (ProductsOptionSelectEpoxyItem) o;
    if (option != null ? !option.equals(that.option) : that.option != null) {
      return false;
    }
    if (today != that.today) {
      return false;
    }
    if (countAndPrice != null ? !countAndPrice.equals(that.countAndPrice) : that.countAndPrice != null) {
      return false;
    }
    // Only the listener's null-ness counts, so giving the model a new listener alone leaves it
    // equal and hashed the same.
    if ((deliveryInfo == null) != (that.deliveryInfo == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    _result += option != null ? option.hashCode() : 0;
    // The flag adds 1 or 0 between option and countAndPrice, in the same order equals checks them.
    _result = 31 * _result + (today ? 1 : 0);
    _result = 31 * _result + (countAndPrice != null ? countAndPrice.hashCode() : 0);
    _result = 31 * _result + (deliveryInfo != null ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    return "ProductsOptionSelectEpoxyItem_{"
        + "optoinsEntity=" + option
        + ", isTodayDelivery=" + today
        + ", qtyAndTotalPrice=" + countAndPrice
        + ", productOptionEvent=" + deliveryInfo
        + "}"
        + super.toString();
  }

  @Override
  public final void handlePostBind(final ProductOptionModel3.ProductOptionHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ProductOptionModel3.ProductOptionHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each setter below guards with onMutation before writing and returns this for chaining.
   */
  public final ProductsOptionSelectEpoxyItem option(brandi.response.BookMarkRoute.OrderModelGroup.OrderItemData value) {
    onMutation();
    this.option = value;
    return this;
  }

  /**
   * countAndPrice is a raw kotlin.Pair, so its equality is the Pair's own, which compares both
   * parts with their equals.
   */
  public final ProductsOptionSelectEpoxyItem countAndPrice(kotlin.Pair value) {
    onMutation();
    this.countAndPrice = value;
    return this;
  }

  /**
   * The listener is stored in deliveryInfo, the field that equals and hashCode test only for null.
   */
  public final ProductsOptionSelectEpoxyItem productOptionEvent(cart.listeners.ProductListListener value) {
    onMutation();
    this.deliveryInfo = value;
    return this;
  }

  /** The product's today-delivery flag, which shows the row's delivery type. */
  public final ProductsOptionSelectEpoxyItem showRestock(boolean value) {
    // Writes the today field that equals, hashCode and toString read.
    onMutation();
    this.today = value;
    return this;
  }
}
