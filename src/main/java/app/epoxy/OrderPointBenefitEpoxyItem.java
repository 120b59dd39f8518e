/*
 * An Epoxy model for the point benefits row of an order, built on PriceSummaryModel, bound to a
 * PointBenefitsModel holder and inflating its own layout. It declares no setters, and its bind
 * hooks check that the inherited state is unchanged since the model was added. equals and hashCode
 * cover fastPayMode, mileageRate, price and discountPrice, so a change to any of these makes the
 * controller rebind the row.
 */
package app.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class OrderPointBenefitEpoxyItem extends PriceSummaryModel
        implements GeneratedModel<PointBenefitsModel> {

    @Override
    public void handlePreBind(final EpoxyViewHolder holder_, final PointBenefitsModel dataBinding_,
            final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final PointBenefitsModel object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(@NonNull final PointBenefitsModel holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final PointBenefitsModel dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final PointBenefitsModel viewHolder) {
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
        if (!(o instanceof OrderPointBenefitEpoxyItem) || !super.equals(o)) {
            return false;
        }
        OrderPointBenefitEpoxyItem that = (OrderPointBenefitEpoxyItem) o;
        if (fastPayMode != that.fastPayMode) {
            return false;
        }
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches the bit-based hash below.
        if (Double.compare(that.mileageRate, mileageRate) != 0) {
            return false;
        }
        if (price != that.price) {
            return false;
        }
        return discountPrice == that.discountPrice;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (fastPayMode ? 1 : 0);
        long temp;
        // Folds the double's 64 bits into an int by XORing the high half with the low half, as
        // Double.hashCode does. For example, a mileageRate of 0.0 has all-zero bits and adds 0.
        temp = Double.doubleToLongBits(mileageRate);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + price;
        result = 31 * result + discountPrice;
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the fields: payPoint is mileageRate, textReviewPoint is price and
        // photoReviewPoint is discountPrice.
        return "OrderPointBenefitEpoxyItem_{" +
                "isFastPaySelected=" + fastPayMode +
                ", payPoint=" + mileageRate +
                ", textReviewPoint=" + price +
                ", photoReviewPoint=" + discountPrice +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_order_point_benefits;
    }
}
