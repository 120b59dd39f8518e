/*
 * Epoxy model for the product bookmark-count layout, bound through a WishState holder and built on
 * ProductBookmarkCountModel. Visibility-state changes are forwarded to the base model, and three
 * boolean getters hand the stored flags to base-class code. equals checks each nullable field
 * first by null status and then with equals, and checks flags with !=. hashCode folds in the same
 * fields in the same order, using higher powers of 31 where fields that toString prints as fixed
 * values keep their slot.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

public final class ProductBookmarkCount2EpoxyItem extends ProductBookmarkCountModel implements GeneratedModel<ProductBookmarkCountModel.WishState> {
    @Override
    public final void onVisibilityStateChanged(int visibilityState, final ProductBookmarkCountModel.WishState holder) {
        // Only this visibility callback reaches the base model; onVisibilityChanged below stays
        // empty.
        super.onVisibilityStateChanged(visibilityState, (ProductBookmarkCountModel.WishState) holder);
    }

    @Override
    public final void unbind(final ProductBookmarkCountModel.WishState holder) {
        super.unbind((ProductBookmarkCountModel.WishState) holder);
    }

    /**
     * Base-class code that calls isBookMark() gets this model's field value directly.
     */
    @Override
    public final boolean isBookMark() {
        return isBookMark;
    }

    @Override
    public final boolean isEvent() {
        return isEvent;
    }

    @Override
    public final boolean isVisiblePrice() {
        return isVisiblePrice;
    }

    @Override
    public final void handlePostBind(final ProductBookmarkCountModel.WishState holder, final int position) {
        // Runs right after bind and fails through Epoxy's validation if a setter changed the state
        // recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ProductBookmarkCountModel.WishState holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void addTo(EpoxyController controller) {
        // The base addTo puts the model in the controller first, so the state recorded next
        // includes everything set before addTo.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ProductBookmarkCount2EpoxyItem))
            return false;
        if (!super.equals (other))
            return false;
        ProductBookmarkCount2EpoxyItem that = (ProductBookmarkCount2EpoxyItem) other;
        // Each nullable field is checked in two steps: the first rejects a null against a
        // non-null, and the second calls equals when both are set.
        if ((productData == null) != (that.productData == null)) {
            return false;
        }
        if (productData != null ? !productData.equals (that.productData)
                : that.productData != null) {
            return false;
        }
        if (isBookMark != that.isBookMark) {
            return false;
        }
        // position can be null here; two null positions match, and set ones must be equal by
        // equals.
        if ((position == null) != (that.position == null)) {
            return false;
        }
        if (position != null ? !position.equals (that.position)
                : that.position != null) {
            return false;
        }
        if (isVisiblePrice != that.isVisiblePrice) {
            return false;
        }
        if (isGuest != that.isGuest) {
            return false;
        }
        if ((countInfo == null) != (that.countInfo == null)) {
            return false;
        }
        if (countInfo != null ? !countInfo.equals (that.countInfo)
                : that.countInfo != null) {
            return false;
        }
        if ((tagData == null) != (that.tagData == null)) {
            return false;
        }
        if (tagData != null ? !tagData.equals (that.tagData)
                : that.tagData != null) {
            return false;
        }
        if ((referral2 == null) != (that.referral2 == null)) {
            return false;
        }
        if (referral2 != null ? !referral2.equals (that.referral2)
                : that.referral2 != null) {
            return false;
        }
        if ((zoning == null) != (that.zoning == null)) {
            return false;
        }
        if (zoning != null ? !zoning.equals (that.zoning)
                : that.zoning != null) {
            return false;
        }
        if ((subTabName == null) != (that.subTabName == null)) {
            return false;
        }
        if (subTabName != null ? !subTabName.equals (that.subTabName)
                : that.subTabName != null) {
            return false;
        }
        if (isViewChange != that.isViewChange) {
            return false;
        }
        if (isEvent != that.isEvent) {
            return false;
        }
        if ((eventId == null) != (that.eventId == null)) {
            return false;
        }
        if (eventId != null ? !eventId.equals (that.eventId)
                : that.eventId != null) {
            return false;
        }
        if ((eventTitle == null) != (that.eventTitle == null)) {
            return false;
        }
        if (eventTitle != null ? !eventTitle.equals (that.eventTitle)
                : that.eventTitle != null) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Multipliers above 31 skip slots that are always empty.
        int result = super.hashCode() * 923521;
        result = 31 * result + (productData != null ? productData.hashCode() : 0);
        result = 31 * result + (isBookMark ? 1 : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        // 961 is 31^2 and skips one slot, the previousSize that toString prints as a fixed 0.
        result = 961 * result + (isVisiblePrice ? 1 : 0);
        // 29791 is 31^3 and skips two slots, matching isVisibleTodayBadge and isVisibleIndex,
        // which toString prints as false.
        result = 29791 * result + (isGuest ? 1 : 0);
        result = 31 * result + (countInfo != null ? countInfo.hashCode() : 0);
        result = 31 * result + (tagData != null ? tagData.hashCode() : 0);
        result = 31 * result + (referral2 != null ? referral2.hashCode() : 0);
        // 923521 is 31^4 and skips three slots, matching referral3, referral6 and query, which
        // toString prints as null.
        result = 923521 * result + (zoning != null ? zoning.hashCode() : 0);
        result = 31 * result + (subTabName != null ? subTabName.hashCode() : 0);
        // 961 skips one slot, matching productFilter, which toString prints as null.
        result = 961 * result + (isViewChange ? 1 : 0);
        // Another 961 skips one more slot between isViewChange and isEvent.
        result = 961 * result + (isEvent ? 1 : 0);
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + (eventTitle != null ? eventTitle.hashCode() : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_product_bookmark_count;
    }

    /**
     * Empty: the visible percentages and sizes are not used by this item.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ProductBookmarkCountModel.WishState holder) {
    }

    @Override
    public final String toString() {
        // Fields with no storage here appear as constants, so every log line shows previousSize=0,
        // referral3=null and the other fixed entries.
        return "ProductBookmarkCount2EpoxyItem_{productData=" + productData + ", isBookMark=" + isBookMark
                + ", position=" + position + ", previousSize=0, isVisiblePrice=" + isVisiblePrice
                + ", isVisibleTodayBadge=false, isVisibleIndex=false, isGuest=" + isGuest + ", countInfo=" + countInfo
                + ", tagData=" + tagData + ", referral2=" + referral2
                + ", referral3=null, referral6=null, query=null, zoning=" + zoning + ", subTabName=" + subTabName
                + ", productFilter=null, isViewChange=" + isViewChange + ", isEvent=" + isEvent + ", eventId="
                + eventId + ", eventTitle=" + eventTitle + "}" + super.toString();
    }
}
