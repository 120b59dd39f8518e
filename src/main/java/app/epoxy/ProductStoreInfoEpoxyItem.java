/*
 * Binds a two-text store information row into an Epoxy list on top of DualTextModel, with label
 * setting the first text and value the second. Both texts drive equality, hash and toString, so
 * changing either makes Epoxy rebind the row. addTo records the model's hash and handlePreBind and
 * handlePostBind compare against it. That means label and value must be called before the model is
 * added.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ProductStoreInfoEpoxyItem extends app.epoxy.DualTextModel
    implements GeneratedModel<DualTextModel.DualTextHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.f_item_1_product_store_info3;
  }

  @Override
  public final void unbind(final DualTextModel.DualTextHolder object) {
    super.unbind((DualTextModel.DualTextHolder) object);
  }

  @Override
  public final void handlePostBind(final DualTextModel.DualTextHolder object, final int position) {
    DualTextModel.DualTextHolder holder = (DualTextModel.DualTextHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DualTextModel.DualTextHolder object, final int position) {
    DualTextModel.DualTextHolder holder = (DualTextModel.DualTextHolder) object;
    // Throws through Epoxy's debug validation if label or value ran after addTo and changed the
    // hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must run after super.addTo, because it saves the hash the bind checks use.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductStoreInfoEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) return false;
    ProductStoreInfoEpoxyItem that = (ProductStoreInfoEpoxyItem) o;
    // Texts compare with equals; a null text matches only another null.
    if ((getFirstText() != null ? !getFirstText().equals(that.getFirstText()) : that.getFirstText() != null)) return false;
    if ((getSecondText() != null ? !getSecondText().equals(that.getSecondText()) : that.getSecondText() != null)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    // Each text adds one 31 step after the parent hash, which is raised by 923521 (31 to the
    // fourth). Because the order of terms matters, swapping the two texts usually gives a
    // different hash.
    result = 31 * result + (getFirstText() != null ? getFirstText().hashCode() : 0);
    result = 31 * result + (getSecondText() != null ? getSecondText().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the first text as title and the second as contents.
    return "ProductStoreInfoEpoxyItem_{"
        + "title=" + getFirstText()
        + ", contents=" + getSecondText()
        + "}"
        + super.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final DualTextModel.DualTextHolder object) {
    DualTextModel.DualTextHolder holder = (DualTextModel.DualTextHolder) object;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DualTextModel.DualTextHolder object) {
    DualTextModel.DualTextHolder holder = (DualTextModel.DualTextHolder) object;
  }

  /** The row's label (its first text). */
  public ProductStoreInfoEpoxyItem label(String label) {
    // onMutation runs before the change so Epoxy can flag a mutation made after the model was
    // added.
    onMutation();
    setFirstText(label);
    return this;
  }

  /** The row's value (its second text). */
  public ProductStoreInfoEpoxyItem value(String value) {
    onMutation();
    setSecondText(value);
    return this;
  }
}
