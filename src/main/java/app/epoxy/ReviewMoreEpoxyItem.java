package app.epoxy;

import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.v_2;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

/**
 * Equality and hash add to super only whether onMoreClick is set. Swapping one non-null listener
 * for another leaves the item equal.
 */
public final class ReviewMoreEpoxyItem extends ReviewMoreModel implements v_2<ReviewMoreModel.ReviewMoreHolder> {
    @Override
    public final void u(int position, p_2 holder) {
    }

    @Override
    public final void v(ViewBindingHolder holder) {
        // Throws ClassCastException unless the holder is a ReviewMoreHolder.
        super.v((ReviewMoreModel.ReviewMoreHolder) holder);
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
    public final void d(m_2 contains) {
        contains.addInternal(this);
        e(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewMoreEpoxyItem) || !super.equals(o)) {
            return false;
        }
        ReviewMoreEpoxyItem that = (ReviewMoreEpoxyItem) o;
        return (this.onMoreClick == null) == (that.onMoreClick == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5, so a super hash of 1 with a listener set gives 28629152.
        return (28629151 * super.hashCode()) + (this.onMoreClick == null ? 0 : 1);
    }

    @Override
    public final int k() {
        return R.layout.f_item_1_review_more;
    }

    @Override
    public final void t(float x, float y, int w, int h, Object holder) {
    }

    @Override
    public final String toString() {
        // The printed prefix is ReviewMoreDataEpoxyItem_, which is not the class name.
        return "ReviewMoreDataEpoxyItem_{}" + super.toString();
    }

    @Override
    public final void u(int position, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((ReviewMoreModel.ReviewMoreHolder) holder);
    }

    @Override
    public final void z(p_2 holder) {
    }
}
