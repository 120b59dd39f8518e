package app.epoxy;

import app.base.ui.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Epoxy model for the comment more-load row. Its only own field in equality is onClick, and that
 * field is compared by presence alone.
 */
public final class CommentMoreLoadEpoxyItem extends ActionItem implements GeneratedModel<CommentMoreModel> {

    @Override
    public final void u(int i, EpoxyHolder holder) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) holder;
    }

    @Override
    public final void v(ViewBindingHolder viewBindingHolder) {
        super.v((CommentMoreModel) viewBindingHolder);
    }

    @Override
    public final void a(int i, Object obj) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) obj;
        w(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(int i, Object obj) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) obj;
        w(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void d(EpoxyController controller) {
        controller.addInternal(this);
        e(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof CommentMoreLoadEpoxyItem)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            CommentMoreLoadEpoxyItem commentMoreLoadEpoxyItem = (CommentMoreLoadEpoxyItem) obj;
            // Only whether onClick is set matters, not which handler it is. Swapping one non-null
            // handler for another leaves the models equal, so that change alone does not cause a
            // rebind.
            if ((this.onClick == null) != (commentMoreLoadEpoxyItem.onClick == null)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Presence maps to 1 or 0 to match equals. For example, with onClick set the result is
        // super.hashCode() * 28629151 + 1.
        return (super.hashCode() * 28629151) + (this.onClick != null ? 1 : 0);
    }

    @Override
    public final int k() {
        return R.layout.epoxy_item_comment_more_load;
    }

    @Override
    public final void t(float f, float f2, int i, int i2, Object obj) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // onClick is not included in the printed form.
        sb.append("CommentMoreLoadEpoxyItem_{");
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void u(int i, Object obj) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) obj;
    }

    @Override
    public final void v(Object obj) {
        super.v((CommentMoreModel) obj);
    }

    @Override
    public final void z(EpoxyHolder holder) {
        CommentMoreModel commentMoreModel = (CommentMoreModel) holder;
    }
}
