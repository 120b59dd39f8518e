/*
 * Epoxy model for a divider line whose height and background come from two nullable Integer
 * fields, each set through a chained setter. Both setters call onMutation first, so Epoxy's
 * validation can catch a change made after the model was added. equals and hashCode cover both
 * fields after the inherited state, so changing either one makes Epoxy treat the model as changed
 * and rebind it, while the pre-bind and post-bind hooks check that nothing moved between add and
 * bind.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

public final class LineEpoxyItem extends DividerEpoxyItem implements GeneratedModel<DividerEpoxyItem.DividerHolder> {
    @Override
    public final void onVisibilityStateChanged(int visibilityState, final DividerEpoxyItem.DividerHolder holder) {
    }

    @Override
    public final void unbind(final DividerEpoxyItem.DividerHolder holder) {
        super.unbind((DividerEpoxyItem.DividerHolder) holder);
    }

    @Override
    public final void handlePostBind(final DividerEpoxyItem.DividerHolder holder, final int position) {
        // Runs right after bind, so a setter called from inside the bind code is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final DividerEpoxyItem.DividerHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LineEpoxyItem))
            return false;
        if (!super.equals (other))
            return false;
        LineEpoxyItem that = (LineEpoxyItem) other;
        // A null height equals only another null height; set values are compared with
        // Integer.equals, so two separate boxed 8s still match.
        if ((height == null) != (that.height == null)) {
            return false;
        }
        if (height != null ? !height.equals (that.height)
                : that.height != null) {
            return false;
        }
        if ((backgroundRes == null) != (that.backgroundRes == null)) {
            return false;
        }
        if (backgroundRes != null ? !backgroundRes.equals (that.backgroundRes)
                : that.backgroundRes != null) {
            return false;
        }
        return true;
    }
    
    /**
     * 923521 is 31^4, so the inherited hash is stepped past four empty slots before height is
     * added.
     */
    @Override
    public int hashCode() {
        // The first multiplier skips slots that are always empty.
        int result = super.hashCode() * 923521;
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (backgroundRes != null ? backgroundRes.hashCode() : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.f_item_line;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DividerEpoxyItem.DividerHolder holder) {
    }

    @Override
    public final String toString() {
        // The labels heightDp and backgroundDrawable stand for the height and backgroundRes
        // fields.
        return "LineEpoxyItem_{heightDp=" + height + ", backgroundDrawable=" + backgroundRes + "}" + super.toString();
    }

    /**
     * Null is allowed and, in equals and hashCode, counts as different from every number.
     */
    public LineEpoxyItem height(Integer height) {
        onMutation();
        this.height = height;
        return this;
    }

    public LineEpoxyItem backgroundRes(Integer backgroundRes) {
        onMutation();
        this.backgroundRes = backgroundRes;
        return this;
    }
}
