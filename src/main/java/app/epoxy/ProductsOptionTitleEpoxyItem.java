package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

/**
 * Option title item; only title and highlightText are compared by value, the three option fields
 * only by presence.
 */
public final class ProductsOptionTitleEpoxyItem extends ProductOptionTitleModel implements GeneratedModel<ProductOptionTitleModel.ProductOptionTitleHolder> {
    @Override
    public final void onVisibilityStateChanged(int visibilityState, final ProductOptionTitleModel.ProductOptionTitleHolder holder) {
    }

    @Override
    public final void unbind(final ProductOptionTitleModel.ProductOptionTitleHolder holder) {
        // The holder must be a ProductOptionTitleHolder, or the cast throws ClassCastException.
        super.unbind((ProductOptionTitleModel.ProductOptionTitleHolder) holder);
    }

    @Override
    public final void handlePostBind(final ProductOptionTitleModel.ProductOptionTitleHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ProductOptionTitleModel.ProductOptionTitleHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void addTo(EpoxyController controller) {
        // addInternal runs before e, so e sees the model already added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ProductsOptionTitleEpoxyItem))
            return false;
        if (!super.equals (other))
            return false;
        ProductsOptionTitleEpoxyItem that = (ProductsOptionTitleEpoxyItem) other;
        // depth and expanded are primitives and are compared directly.
        if (getIndent() != that.getIndent()) {
            return false;
        }
        if (expanded != that.expanded) {
            return false;
        }
        if ((title == null) != (that.title == null)) {
            return false;
        }
        if (title != null ? !title.equals (that.title)
                : that.title != null) {
            return false;
        }
        if ((highlightText == null) != (that.highlightText == null)) {
            return false;
        }
        if (highlightText != null ? !highlightText.equals (that.highlightText)
                : that.highlightText != null) {
            return false;
        }
        // option, optionList and selectedOptions count only as null or non-null; changing their
        // contents leaves equals and hashCode unchanged.
        if ((option == null) != (that.option == null)) {
            return false;
        }
        if ((optionList == null) != (that.optionList == null)) {
            return false;
        }
        if ((selectedOptions == null) != (that.selectedOptions == null)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The first multiplier skips slots that are always empty.
        int result = super.hashCode() * 923521;
        // After the 31-to-the-fourth start, every field steps by plain 31 with no skipped slots.
        result = 31 * result + getIndent();
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (highlightText != null ? highlightText.hashCode() : 0);
        // A presence bit only, matching equals; the next two fields work the same way.
        result = 31 * result + (option != null ? 1 : 0);
        result = 31 * result + (optionList != null ? 1 : 0);
        result = 31 * result + (selectedOptions != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_dialog_product_option_title;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ProductOptionTitleModel.ProductOptionTitleHolder holder) {
    }

    @Override
    public final String toString() {
        // Labels differ: depth prints as keyIndex, expanded as isExpanded, highlightText as
        // selectedValue.
        return "ProductsOptionTitleEpoxyItem_{keyIndex=" + getIndent() + ", isExpanded=" + expanded + ", title=" + title
                + ", selectedValue=" + highlightText + ", productOptionEvent=" + option + ", selectKeyList="
                + optionList + ", valueList=" + selectedOptions + "}" + super.toString();
    }
}
