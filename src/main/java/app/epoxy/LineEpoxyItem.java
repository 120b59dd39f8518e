package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

/**
 * Divider line item; height and backgroundRes may each be null and are compared by value.
 */
public final class LineEpoxyItem extends DividerEpoxyItem implements GeneratedModel<DividerEpoxyItem.DividerHolder> {
    @Override
    public final void u(int visibilityState, EpoxyHolder holder) {
    }

    @Override
    public final void v(ViewBindingHolder holder) {
        // The holder must be a DividerHolder, or the cast throws ClassCastException.
        super.v((DividerEpoxyItem.DividerHolder) holder);
    }

    @Override
    public final void a(int position, Object holder) {
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int position, Object holder) {
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    // Adds this model to the controller, with debug validation.
    @Override
    public final void d(EpoxyController controller) {
        // addInternal runs before e, so e sees the model already added.
        controller.addInternal(this);
        e(controller);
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
        // Null matches only null; non-null values are compared with their own equals.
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
    
    @Override
    public int hashCode() {
        // The first multiplier skips slots that are always empty.
        int result = super.hashCode() * 923521;
        // Example: with superHash h, the result is (h*923521*31 + heightHash)*31 + backgroundHash,
        // wrapping on int overflow.
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (backgroundRes != null ? backgroundRes.hashCode() : 0);
        return result;
    }

    @Override
    public final int k() {
        return R.layout.f_item_line;
    }

    @Override
    public final void t(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            Object holder) {
    }

    @Override
    public final String toString() {
        // height prints as heightDp and backgroundRes as backgroundDrawable.
        return "LineEpoxyItem_{heightDp=" + height + ", backgroundDrawable=" + backgroundRes + "}" + super.toString();
    }

    @Override
    public final void u(int visibilityState, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((DividerEpoxyItem.DividerHolder) holder);
    }

    @Override
    public final void z(EpoxyHolder holder) {
    }
}
