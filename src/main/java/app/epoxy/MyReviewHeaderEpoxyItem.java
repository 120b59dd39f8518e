/*
 * An Epoxy model for a review header that carries one title string on top of ReviewHeaderModel and
 * inflates its own layout. The title setter calls onMutation first, so a change after the model
 * joins a controller can be flagged. The bind hooks recheck that state before and after binding.
 * equals and hashCode include title, so the controller rebinds the row only when the title text or
 * the parent's state changes.
 */
package app.epoxy;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

/**
 * Silences Android lint's check for non-constant resource IDs in this class.
 */
@SuppressLint("NonConstantResourceId")
public final class MyReviewHeaderEpoxyItem extends ReviewHeaderModel
        implements GeneratedModel<ReviewHeaderModel.ReviewHeaderHolder> {

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ReviewHeaderModel.ReviewHeaderHolder dataBinding_, final int position_) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
    }

    @Override
    public void handlePostBind(final ReviewHeaderModel.ReviewHeaderHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(final ReviewHeaderModel.ReviewHeaderHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final ReviewHeaderModel.ReviewHeaderHolder dataBinding_) {
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final ReviewHeaderModel.ReviewHeaderHolder viewHolder) {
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
        if (!(o instanceof MyReviewHeaderEpoxyItem) || !super.equals(o)) {
            return false;
        }
        MyReviewHeaderEpoxyItem that = (MyReviewHeaderEpoxyItem) o;
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with a super hash of 1 and a null title, result is 28629151; a non-null title
        // adds its String hash instead of 0.
        result = 28629151 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label printed is headerText, but the value shown is the title field.
        return "MyReviewHeaderEpoxyItem_{" +
                "headerText=" + title +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.f_item_my_review_header;
    }

    /**
     * Returns this so calls chain; null is accepted, and equals treats two null titles as equal.
     */
    public MyReviewHeaderEpoxyItem title(String title) {
        onMutation();
        this.title = title;
        return this;
    }
}
