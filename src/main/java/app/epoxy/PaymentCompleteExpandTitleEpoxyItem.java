/*
 * An Epoxy model for the expandable title row on a payment complete screen, built on
 * PaymentAmountItem and bound through a ViewBindingHolder. Fluent setters fill paymentType,
 * amount, maxPrice, cache and onClick, each calling onMutation first so a change after the model
 * is added to a controller can be flagged. The bind hooks recheck that state before and after
 * binding. equals and hashCode compare paymentType, amount and maxPrice by value, but cache and
 * onClick only by whether they are set.
 */
package app.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;
import app.base.ui.ViewBindingHolder;

public final class PaymentCompleteExpandTitleEpoxyItem extends PaymentAmountItem
        implements GeneratedModel<ViewBindingHolder> {
    public PaymentCompleteExpandTitleEpoxyItem() {
        super();
        // Both amounts start at 0 rather than null, so a model built without calling amount or
        // maxPrice still compares and hashes as 0.
        this.amount = 0;
        this.maxPrice = 0;
    }

    public PaymentCompleteExpandTitleEpoxyItem paymentType(PaymentCompleteExpandValueEpoxyItemBase.PaymentCompleteValueHolder paymentType) {
        onMutation();
        this.paymentType = paymentType;
        return this;
    }

    /**
     * Null is accepted and replaces the default 0; equals and hashCode handle a null amount.
     */
    public PaymentCompleteExpandTitleEpoxyItem amount(Integer amount) {
        onMutation();
        this.amount = amount;
        return this;
    }

    public PaymentCompleteExpandTitleEpoxyItem maxPrice(Integer maxPrice) {
        onMutation();
        this.maxPrice = maxPrice;
        return this;
    }

    /**
     * The cache object is stored as given; only its presence affects equality.
     */
    public PaymentCompleteExpandTitleEpoxyItem cache(PaymentAmountItem.ItemCache cache) {
        onMutation();
        this.cache = cache;
        return this;
    }

    public PaymentCompleteExpandTitleEpoxyItem onClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ViewBindingHolder dataBinding_, final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(final ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final ViewBindingHolder dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final ViewBindingHolder viewHolder) {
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
        if (!(o instanceof PaymentCompleteExpandTitleEpoxyItem) || !super.equals(o)) {
            return false;
        }
        PaymentCompleteExpandTitleEpoxyItem that = (PaymentCompleteExpandTitleEpoxyItem) o;
        if (paymentType != null ? !paymentType.equals(that.paymentType) : that.paymentType != null) {
            return false;
        }
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        if (maxPrice != null ? !maxPrice.equals(that.maxPrice) : that.maxPrice != null) {
            return false;
        }
        // cache and onClick count only by whether they are set, so swapping in another cache or a
        // new callback object does not mark the model as changed.
        if ((cache == null) != (that.cache == null)) {
            return false;
        }
        return (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (paymentType != null ? paymentType.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (maxPrice != null ? maxPrice.hashCode() : 0);
        // The presence flags keep hashCode consistent with equals: two models holding different
        // non-null caches still hash the same.
        result = 31 * result + (cache != null ? 1 : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the fields: valueType is paymentType, price is amount, point is
        // maxPrice and itemCache is cache. onClick is not printed.
        return "PaymentCompleteExpandTitleEpoxyItem_{" +
                "valueType=" + paymentType +
                ", price=" + amount +
                ", point=" + maxPrice +
                ", itemCache=" + cache +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_payment_complete_expand_title;
    }
}
