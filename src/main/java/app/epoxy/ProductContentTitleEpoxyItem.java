/*
 * Binds a product content title row into an Epoxy list on top of TitleTextModel, whose single text
 * is set through text and read back through getText. Equality, hash and toString all use that
 * text. addTo records the hash that handlePreBind and handlePostBind check, so the text must be
 * set before the model is added.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ProductContentTitleEpoxyItem extends app.epoxy.TitleTextModel
    implements GeneratedModel<TitleTextModel.TitleTextHolder> {
  @Override
  public final int getDefaultLayout() {
    return R.layout.f_item_1_product_content_title;
  }

  @Override
  public final void unbind(final TitleTextModel.TitleTextHolder object) {
    super.unbind((TitleTextModel.TitleTextHolder) object);
  }

  @Override
  public final void handlePostBind(final TitleTextModel.TitleTextHolder object, final int position) {
    TitleTextModel.TitleTextHolder holder = (TitleTextModel.TitleTextHolder) object;
    // Throws through Epoxy's debug validation if the hash differs from the one recorded in addTo,
    // as when text is called during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final TitleTextModel.TitleTextHolder object, final int position) {
    TitleTextModel.TitleTextHolder holder = (TitleTextModel.TitleTextHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UncheckedCast"})
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductContentTitleEpoxyItem)) {
      return false;
    }
    // super.equals handles the parent's own fields, such as the id, before the text is compared.
    if (!super.equals(o)) return false;
    ProductContentTitleEpoxyItem that = (ProductContentTitleEpoxyItem) o;
    if ((getText() != null ? !getText().equals(that.getText()) : that.getText() != null)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Four always-unset listener slots fold in as zero terms.
    int result = super.hashCode() * 923521;
    // 923521 is 31 to the fourth, so the parent hash sits four steps up before the text term is
    // added; a null text adds zero.
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the text under the label title.
    return "ProductContentTitleEpoxyItem_{"
        + "title=" + getText()
        + "}"
        + super.toString();
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, final TitleTextModel.TitleTextHolder object) {
    TitleTextModel.TitleTextHolder holder = (TitleTextModel.TitleTextHolder) object;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TitleTextModel.TitleTextHolder object) {
    TitleTextModel.TitleTextHolder holder = (TitleTextModel.TitleTextHolder) object;
  }

  public ProductContentTitleEpoxyItem text(String text) {
    // onMutation comes before setText, so a change made after the model was added is caught by
    // Epoxy's debug validation.
    onMutation();
    setText(text);
    return this;
  }
}
