package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.base.ui.ViewBindingHolder;

/**
 * Equality and hash add to super only whether listener is set. A new non-null listener on an
 * otherwise equal item counts as unchanged.
 */
public final class PrivacyAgreeEpoxyItem extends PrivacyAgreeEpoxyModel implements GeneratedModel<PrivacyAgreeEpoxyModel.PrivacyAgreeHolder> {
    @Override
    public final void u(int position, EpoxyHolder holder) {
    }

    @Override
    public final void v(ViewBindingHolder holder) {
        super.v((PrivacyAgreeEpoxyModel.PrivacyAgreeHolder) holder);
    }

    @Override
    public final void a(int position, Object holder) {
        w(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int position, Object holder) {
        w(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void d(EpoxyController contains) {
        contains.addInternal(this);
        e(contains);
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
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // The hash is 31^5 times super's hash plus 1 when listener is set. The 0 or 1 matches the
        // null check in equals.
        return (28629151 * super.hashCode()) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int k() {
        // R is not imported in this file, so the layout is named by its full class path.
        return com.brandicorp.brandi3.R.layout.epoxy_item_privacy_agree;
    }

    @Override
    public final void t(float x, float y, int w, int h, Object holder) {
    }

    @Override
    public final String toString() {
        return "PrivacyAgreeEpoxyItem_{}" + super.toString();
    }

    @Override
    public final void u(int position, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((PrivacyAgreeEpoxyModel.PrivacyAgreeHolder) holder);
    }

    @Override
    public final void z(EpoxyHolder holder) {
    }
}
