package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;
import app.ui.items.MultiTypeItem;

/**
 * Only whether loadingState is set takes part in equality. A different non-null loadingState
 * leaves two items equal.
 */
public final class CommentsInputEpoxyItem extends MultiTypeItem implements GeneratedModel<CommentsInputHolder> {
    @Override
    public final void u(int position, EpoxyHolder holder) {
    }

    @Override
    public final void v(ViewBindingHolder holder) {
        // Throws ClassCastException unless the holder is a CommentsInputHolder.
        super.v((CommentsInputHolder) holder);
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
        if (!(o instanceof CommentsInputEpoxyItem) || !super.equals(o)) {
            return false;
        }
        CommentsInputEpoxyItem that = (CommentsInputEpoxyItem) o;
        return (this.loadingState == null) == (that.loadingState == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5, so a set loadingState adds exactly 1 to 31^5 times super's hash,
        // matching the null check in equals.
        return (28629151 * super.hashCode()) + (this.loadingState != null ? 1 : 0);
    }

    @Override
    public final int k() {
        return R.layout.epoxy_item_comments_input;
    }

    @Override
    public final void t(float x, float y, int w, int h, Object holder) {
    }

    @Override
    public final String toString() {
        return "CommentsInputEpoxyItem_{}" + super.toString();
    }

    @Override
    public final void u(int position, Object holder) {
    }

    @Override
    public final void v(Object holder) {
        super.v((CommentsInputHolder) holder);
    }

    @Override
    public final void z(EpoxyHolder holder) {
    }

    /**
     * spanSize is passed straight to MultiTypeItem.
     */
    public CommentsInputEpoxyItem(int spanSize) {
        super(spanSize);
    }
}
