/*
 * An Epoxy model for a sponsored title row, built on SponsoredTitleModel and inflating its own
 * layout, with a visible flag as its only state of its own. The visible setter calls onMutation
 * before writing, and the bind hooks check that state is unchanged since the model was added.
 * equals and hashCode add visible to the parent's comparison.
 */
package app.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

public final class SponsoredTitleEpoxyItem extends SponsoredTitleModel
        implements GeneratedModel<SponsoredTitleModel.SponsoredTitleHolder> {

    /**
     * Returns this for chaining; onMutation runs first so Epoxy can flag a change made after the
     * model was added.
     */
    public SponsoredTitleEpoxyItem visible(boolean visible) {
        onMutation();
        this.visible = visible;
        return this;
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final SponsoredTitleModel.SponsoredTitleHolder dataBinding_, final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final SponsoredTitleModel.SponsoredTitleHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(final SponsoredTitleModel.SponsoredTitleHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final SponsoredTitleModel.SponsoredTitleHolder dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final SponsoredTitleModel.SponsoredTitleHolder viewHolder) {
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
        if (!(o instanceof SponsoredTitleEpoxyItem) || !super.equals(o)) {
            return false;
        }
        SponsoredTitleEpoxyItem that = (SponsoredTitleEpoxyItem) o;
        return visible == that.visible;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (visible ? 1 : 0);
        // Multiplies by 31 with nothing added, so the result depends only on the parent hash and
        // visible. For example, visible true with a parent hash of 0 gives 31.
        result = 31 * result;
        return result;
    }

    @Override
    public String toString() {
        // visible prints as isSponsored, while isVisibleInfo is a literal and always prints false.
        return "SponsoredTitleEpoxyItem_{" +
                "isSponsored=" + visible +
                ", isVisibleInfo=" + false +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_sponsored_title;
    }
}
