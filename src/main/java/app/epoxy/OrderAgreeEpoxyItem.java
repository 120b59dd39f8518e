/*
 * Places an agreement row, built on AgreementItem and shown through ConsentViewModel, in an Epoxy
 * list with the epoxy_item_order_agree_guest layout. It records its hash when added and checks it
 * again before and after bind. Equality and hashCode combine the superclass state, title compared
 * by value, and cache and selectListener compared only by whether each is set. So a change inside
 * either object, or a swap between two non-null ones, is invisible to diffing and to those checks.
 */
package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderAgreeEpoxyItem extends AgreementItem implements GeneratedModel<ConsentViewModel> {

    @Override
    public final void onVisibilityStateChanged(int visibilityState, final ConsentViewModel holder) {
        ConsentViewModel consentViewModel = (ConsentViewModel) holder;
    }

    @Override
    public final void unbind(final ConsentViewModel viewBindingHolder) {
        super.unbind((ConsentViewModel) viewBindingHolder);
    }

    @Override
    public final void handlePostBind(final ConsentViewModel itemHolder, final int position) {
        ConsentViewModel consentViewModel = (ConsentViewModel) itemHolder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ConsentViewModel itemHolder, final int position) {
        ConsentViewModel consentViewModel = (ConsentViewModel) itemHolder;
        // Fails when a field that feeds hashCode changed after the row was added but before its
        // view was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof OrderAgreeEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            OrderAgreeEpoxyItem orderAgreeEpoxyItem = (OrderAgreeEpoxyItem) obj;
            // This checks only whether each cache is null; the contents of cache are never
            // compared.
            if ((this.cache == null) != (orderAgreeEpoxyItem.cache == null)) {
                return false;
            }
            String title = this.title;
            if (title == null ? orderAgreeEpoxyItem.title != null : !title.equals(orderAgreeEpoxyItem.title)) {
                return false;
            }
            // Last check: the listeners match when both are null or both are non-null.
            if ((this.selectListener == null) == (orderAgreeEpoxyItem.selectListener == null)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((super.hashCode() * 28629151) + (this.cache != null ? 1 : 0)) * 31;
        String title = this.title;
        // Example: super hash 0, cache set, title null and selectListener set give ((0 + 1) * 31 +
        // 0) * 31 + 1 = 962.
        return ((hashCode + (title != null ? title.hashCode() : 0)) * 31) + (this.selectListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_order_agree_guest;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ConsentViewModel itemHolder) {
        ConsentViewModel consentViewModel = (ConsentViewModel) itemHolder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderAgreeEpoxyItem_{itemCache=");
        // Prints cache and title under the labels itemCache and thirdPartyOrderUrl; selectListener
        // is left out.
        sb.append(this.cache);
        sb.append(", thirdPartyOrderUrl=");
        sb.append(this.title);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
