/*
 * An Epoxy model for the cash receipt title row of a payment screen, built on SelectableItemModel
 * and bound to a FastpayCashReceiptTitleModel holder. It has no setters of its own. Its bind hooks
 * only check that the inherited state has not changed since the model was added. Equality uses
 * selected and whether a click listener is present.
 */
package app.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderPaymentFastPayCashReceiptTitleEpoxyItem extends SelectableItemModel
        implements GeneratedModel<FastpayCashReceiptTitleModel> {

    @Override
    public void handlePreBind(final EpoxyViewHolder holder_,
            final FastpayCashReceiptTitleModel dataBinding_, final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final FastpayCashReceiptTitleModel object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(@NonNull final FastpayCashReceiptTitleModel holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final FastpayCashReceiptTitleModel dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final FastpayCashReceiptTitleModel viewHolder) {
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
        if (!(o instanceof OrderPaymentFastPayCashReceiptTitleEpoxyItem) || !super.equals(o)) {
            return false;
        }
        OrderPaymentFastPayCashReceiptTitleEpoxyItem that = (OrderPaymentFastPayCashReceiptTitleEpoxyItem) o;
        // Listeners are compared only by presence, not by identity, so replacing one lambda with
        // another does not count as a change and does not cause a rebind.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return selected == that.selected;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: a listener contributes 1 when set and 0 when null, so equal models
        // always get equal hashes.
        result = 28629151 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The selected field is printed under the label isExpanded.
        return "OrderPaymentFastPayCashReceiptTitleEpoxyItem_{" +
                "isExpanded=" + selected +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_fastpay_cashreceipt_title;
    }
}
