/*
 * An Epoxy model for an order cancellation info row, built on OrderCancelInfoEpoxyModel and
 * inflating its own layout. It declares no setters; the text, colours and icon resource are fields
 * inherited from the parent. The bind hooks check that these fields have not changed since the
 * model was added. equals and hashCode cover text, backgroundColor, textColor and iconRes, so
 * diffing treats the row as changed when any of them differs.
 */
package app.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderCancelInfoEpoxyItem extends OrderCancelInfoEpoxyModel
        implements GeneratedModel<OrderCancelInfoEpoxyModel.OrderCancelInfoHolder> {

    @Override
    public void handlePreBind(final EpoxyViewHolder holder_,
            final OrderCancelInfoEpoxyModel.OrderCancelInfoHolder dataBinding_, final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final OrderCancelInfoEpoxyModel.OrderCancelInfoHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(@NonNull final OrderCancelInfoEpoxyModel.OrderCancelInfoHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final OrderCancelInfoEpoxyModel.OrderCancelInfoHolder dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final OrderCancelInfoEpoxyModel.OrderCancelInfoHolder viewHolder) {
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
        if (!(o instanceof OrderCancelInfoEpoxyItem) || !super.equals(o)) {
            return false;
        }
        OrderCancelInfoEpoxyItem that = (OrderCancelInfoEpoxyItem) o;
        // The other model's colours are read into locals up front. The checks below then compare
        // text, background colour and text colour in that order and stop at the first difference.
        String oldTextColor = that.textColor;
        String oldBackgroundColor = that.backgroundColor;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (backgroundColor != null ? !backgroundColor.equals(oldBackgroundColor) : oldBackgroundColor != null) {
            return false;
        }
        if (textColor != null ? !textColor.equals(oldTextColor) : oldTextColor != null) {
            return false;
        }
        // iconRes is compared as a plain int, so two rows are equal only if they use the same
        // resource ID.
        return iconRes == that.iconRes;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        // Example: with a super hash of 2 and all three strings null, result is 2 × 28629151 × 31³
        // + iconRes, wrapped to int.
        result = 31 * result + iconRes;
        return result;
    }

    @Override
    public String toString() {
        // The labels title and infoImage print the text and iconRes fields.
        return "OrderCancelInfoEpoxyItem_{" +
                "title=" + text +
                ", backgroundColor=" + backgroundColor +
                ", textColor=" + textColor +
                ", infoImage=" + iconRes +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_order_cancel_info;
    }
}
