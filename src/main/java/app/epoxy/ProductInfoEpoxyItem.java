/*
 * Builds a store information row on ProductStoreInfoItem with three setters: text, isTitle and
 * deliveryPolicy. addTo adds the model and records its state, and the bind hooks check that state
 * before and during binding. equals and hashCode compare all three fields by value, so changing
 * the text, the title flag or the delivery policy makes the row differ.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ProductInfoEpoxyItem
    extends ProductStoreInfoItem
    implements GeneratedModel<ProductStoreInfoItem.ProductStoreInfoHolder> {
  public ProductInfoEpoxyItem() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation follows super.addTo, so it records the state the model had when it
    // was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ProductStoreInfoItem.ProductStoreInfoHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ProductStoreInfoItem.ProductStoreInfoHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ProductStoreInfoItem.ProductStoreInfoHolder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProductInfoEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProductInfoEpoxyItem that = (ProductInfoEpoxyItem) o;
    // The text is compared by value, and null only equals null.
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (expanded != that.expanded) {
      return false;
    }
    // The delivery policy is compared with its own equals, so two policy objects that are equal by
    // value keep the rows equal. A null policy only matches another null policy.
    return refundInfo != null ? refundInfo.equals(that.refundInfo) : that.refundInfo == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (expanded ? 1 : 0);
    // Each field adds its hash, or 0 when null, so the hash agrees with equals.
    result = 31 * result + (refundInfo != null ? refundInfo.hashCode() : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.f_item_1_product_store_info;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductStoreInfoItem.ProductStoreInfoHolder object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ProductStoreInfoItem.ProductStoreInfoHolder object) {
  }

  @Override
  public String toString() {
    return "ProductInfoEpoxyItem_{"
        + "text=" + type
        + ", isTitle=" + expanded
        + ", deliveryPolicyData=" + refundInfo
        + "}"
        + super.toString();
  }

  /** The row's text (kept as type). */
  public ProductInfoEpoxyItem text(String text) {
    // onMutation runs before the write, so a change made after the model was added to a controller
    // is checked first.
    onMutation();
    this.type = text;
    return this;
  }

  /** Whether the row is an item's title (kept as expanded). */
  public ProductInfoEpoxyItem isTitle(boolean isTitle) {
    onMutation();
    this.expanded = isTitle;
    return this;
  }

  /** The product's delivery policy (kept as refundInfo). */
  public ProductInfoEpoxyItem deliveryPolicy(brandi.response.DeliveryPolicy deliveryPolicy) {
    // The policy object is stored as given; later changes to that object are not tracked by
    // onMutation.
    onMutation();
    this.refundInfo = deliveryPolicy;
    return this;
  }
}
