package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model for the review filter title row, bound to ReviewFilterTitleHolder. title is the only
 * field added to the inherited comparison, and hashCode folds in that same field so both stay in
 * step.
 */
public final class ReviewFilterTitleEpoxyItem extends ReviewFilterTitleModel implements GeneratedModel<ReviewFilterTitleModel.ReviewFilterTitleHolder> {

    @Override
    public final void u(int i, EpoxyHolder holder) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) holder;
    }

    @Override
    public final void v(ViewBindingHolder viewBindingHolder) {
        super.v((ReviewFilterTitleHolder) viewBindingHolder);
    }

    @Override
    public final void a(int i, Object obj) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int i, Object obj) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) obj;
        w(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void d(EpoxyController controller) {
        controller.addInternal(this);
        // addInternal comes before e, so the model is registered when e runs.
        e(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ReviewFilterTitleEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            ReviewFilterTitleEpoxyItem reviewFilterTitleEpoxyItem = (ReviewFilterTitleEpoxyItem) obj;
            String str = this.title;
            // Two null titles compare equal; a null and a non-null title never do.
            return str == null ? reviewFilterTitleEpoxyItem.title == null : str.equals(reviewFilterTitleEpoxyItem.title);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // 28629151 is 31^5. A null title adds 0, leaving super.hashCode() * 28629151, with int
        // overflow wrapping silently.
        return (super.hashCode() * 28629151) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final int k() {
        return R.layout.epoxy_item_review_filter_title;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReviewFilterTitleEpoxyItem_{title=");
        sb.append(this.title);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) obj;
    }

    @Override
    public final void v(Object obj) {
        super.v((ReviewFilterTitleHolder) obj);
    }

    @Override
    public final void z(EpoxyHolder holder) {
        ReviewFilterTitleHolder reviewFilterTitleHolder = (ReviewFilterTitleHolder) holder;
    }
}
