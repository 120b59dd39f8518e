/*
 * Epoxy model for the privacy agreement row, using the epoxy_item_privacy_agree layout and the
 * PrivacyAgreeHolder. The parent carries the content. Here the listener is the only field this
 * class adds to equality, and it counts only as null or set. Replacing one listener with another
 * is therefore not a change in Epoxy's diff. The other overrides add Epoxy's validation before and
 * after bind and when the model is added.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.base.ui.ViewBindingHolder;

public final class PrivacyAgreeEpoxyItem extends PrivacyAgreeEpoxyModel implements GeneratedModel<PrivacyAgreeEpoxyModel.PrivacyAgreeHolder> {
    @Override
    public final void onVisibilityStateChanged(int position, final PrivacyAgreeEpoxyModel.PrivacyAgreeHolder holder) {
    }

    @Override
    public final void unbind(final PrivacyAgreeEpoxyModel.PrivacyAgreeHolder holder) {
        // Hands the holder to the parent unbind with no extra work.
        super.unbind((PrivacyAgreeEpoxyModel.PrivacyAgreeHolder) holder);
    }

    @Override
    public final void handlePostBind(final PrivacyAgreeEpoxyModel.PrivacyAgreeHolder holder, final int position) {
        // Checks that the model was not changed during bind, using the state recorded when it was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final PrivacyAgreeEpoxyModel.PrivacyAgreeHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController contains) {
        super.addTo(contains);
        // Debug registration follows the parent addTo, so the recorded state includes everything
        // set before adding.
        addWithDebugValidation(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivacyAgreeEpoxyItem) || !super.equals(o)) {
            return false;
        }
        PrivacyAgreeEpoxyItem that = (PrivacyAgreeEpoxyItem) o;
        // Listener identity is not compared, only whether one is present.
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // Adds 1 for a set listener and 0 for none, so models equal under equals get the same
        // hash.
        return (28629151 * super.hashCode()) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The layout is named by its fully qualified resource class rather than an import.
        return com.brandicorp.brandi3.R.layout.epoxy_item_privacy_agree;
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int w, int h, final PrivacyAgreeEpoxyModel.PrivacyAgreeHolder holder) {
    }

    @Override
    public final String toString() {
        return "PrivacyAgreeEpoxyItem_{}" + super.toString();
    }
}
