/*
 * An Epoxy model for a seller tag title row, built on SellerTagTitleItem and inflating its own
 * layout. Fluent setters fill tagData (through seller), selected and bookmarked after calling
 * onMutation. id and spanSizeOverride are overridden only to return this type, so chained calls
 * keep the subclass. The bind hooks check that state is unchanged since the model was added, and
 * equals and hashCode cover tagData, selected and bookmarked.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class ProductContentSellerTagTitleEpoxyItem extends SellerTagTitleItem
        implements GeneratedModel<SellerTagTitleItem.SellerTagTitleHolder> {

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final SellerTagTitleItem.SellerTagTitleHolder dataBinding_, final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final SellerTagTitleItem.SellerTagTitleHolder object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The unbind and visibility callbacks take a ViewBindingHolder<?> rather than the
     * SellerTagTitleHolder used by the bind hooks; unbind simply defers to the parent.
     */
    @Override
    public void unbind(final ViewBindingHolder<?> holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final ViewBindingHolder<?> dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final ViewBindingHolder<?> viewHolder) {
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductContentSellerTagTitleEpoxyItem) || !super.equals(o)) {
            return false;
        }
        ProductContentSellerTagTitleEpoxyItem that = (ProductContentSellerTagTitleEpoxyItem) o;
        // tagData is compared with its own equals, and two nulls count as equal.
        if (tagData != null ? !tagData.equals(that.tagData) : that.tagData != null) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        return bookmarked == that.bookmarked;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (tagData != null ? tagData.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (bookmarked ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed name and labels differ from the class and its fields: sellerEntity is
        // tagData, isBookmark is selected and isGuest is bookmarked.
        return "ProductContentSellerTagTitle1EpoxyItem_{" +
                "sellerEntity=" + tagData +
                ", isBookmark=" + selected +
                ", isGuest=" + bookmarked +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_1_product_seller_tag_title;
    }

    @Override
    public final ProductContentSellerTagTitleEpoxyItem id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final ProductContentSellerTagTitleEpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public final ProductContentSellerTagTitleEpoxyItem selected(boolean selected) {
        // onMutation runs before the write, so Epoxy can flag a change made after the model was
        // added.
        onMutation();
        this.selected = selected;
        return this;
    }

    public final ProductContentSellerTagTitleEpoxyItem bookmarked(boolean bookmarked) {
        onMutation();
        this.bookmarked = bookmarked;
        return this;
    }

    /** The store the tags belong to (kept as tagData). */
    public final ProductContentSellerTagTitleEpoxyItem seller(brandi.response.BookMarkRoute.Seller seller) {
        // Storing the seller in tagData makes it part of equals and hashCode.
        onMutation();
        this.tagData = seller;
        return this;
    }
}
