/*
 * An Epoxy model for a range bar filter row, built on RangeFilterModel and inflating its own
 * layout. Fluent setters set minValue, maxValue and a two-Integer listener, each calling
 * onMutation first; id is overridden to return this type for chaining. The bind hooks check that
 * state has not changed since the model was added. equals and hashCode compare the two bounds by
 * value and the listener only by presence.
 */
package app.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeBarEpoxyItem extends RangeFilterModel
        implements GeneratedModel<RangeFilterModel.RangeFilterHolder> {

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final RangeFilterModel.RangeFilterHolder dataBinding_, final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final RangeFilterModel.RangeFilterHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(final RangeFilterModel.RangeFilterHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final RangeFilterModel.RangeFilterHolder dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final RangeFilterModel.RangeFilterHolder viewHolder) {
    }

    /**
     * Returns this class so id(...) chains with the setters below.
     */
    public RangeBarEpoxyItem id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * A null bound is accepted; equals and hashCode treat two null bounds as equal.
     */
    public RangeBarEpoxyItem minValue(Integer minValue) {
        onMutation();
        this.minValue = minValue;
        return this;
    }

    public RangeBarEpoxyItem maxValue(Integer maxValue) {
        onMutation();
        this.maxValue = maxValue;
        return this;
    }

    public RangeBarEpoxyItem listener(Function2<? super Integer, ? super Integer, Unit> listener) {
        onMutation();
        // The cast is unchecked. A listener declared for a supertype of Integer still accepts the
        // Integer values it is called with.
        this.listener = (Function2<Integer, Integer, Unit>) listener;
        return this;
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
        if (!(o instanceof RangeBarEpoxyItem) || !super.equals(o)) {
            return false;
        }
        RangeBarEpoxyItem that = (RangeBarEpoxyItem) o;
        // Listener identity is ignored, so passing a new lambda on each build does not force a
        // rebind; only whether a listener is set matters.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (minValue != null ? !minValue.equals(that.minValue) : that.minValue != null) {
            return false;
        }
        return maxValue != null ? maxValue.equals(that.maxValue) : that.maxValue == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with min 10, max null, a listener set and a super hash h, the result is
        // ((28629151·h + 1)·31 + 10)·31, wrapped to int.
        result = 28629151 * result + (listener != null ? 1 : 0);
        result = 31 * result + (minValue != null ? minValue.hashCode() : 0);
        result = 31 * result + (maxValue != null ? maxValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // minValue and maxValue print under the labels minPosition and maxPosition.
        return "RangeBarEpoxyItem_{" +
                "minPosition=" + minValue +
                ", maxPosition=" + maxValue +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_rangebar;
    }
}
