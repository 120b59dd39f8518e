/*
 * Epoxy model for a product's tag list row, adding the generated-model plumbing to TagListModel.
 * Its only data is the tags list, set through a chained setter that first calls onMutation.
 * Equality and hash depend on that list alone, on top of the base model's own state. The id and
 * spanSizeOverride overrides return this subtype so that calls can be chained in any order.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import java.util.List;

public final class ProductContentTag1EpoxyItem extends TagListModel implements GeneratedModel<TagListModel.TagListHolder> {
    @Override
    public void onVisibilityStateChanged(int visibilityState, final TagListModel.TagListHolder holder) {
    }

    @Override
    public void unbind(final TagListModel.TagListHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(final TagListModel.TagListHolder holder, final int position) {
        // Catches a mutation made while the row was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final TagListModel.TagListHolder holder, final int position) {
        // Fails if tags was replaced after the model was added but before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the state at add time is recorded for the bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ProductContentTag1EpoxyItem) {
                if (super.equals(obj)) {
                    TagListModel tagListModel = (ProductContentTag1EpoxyItem) obj;
                    List list = this.tags;
                    // List equality compares elements in order, so the same tags in a different
                    // order make a different model and trigger a rebind.
                    if (list == null ? tagListModel.tags != null : !list.equals(tagListModel.tags)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with tags null the result is super.hashCode() × 28629151; a list adds its
        // element-based hash on top.
        return (super.hashCode() * 28629151) + (this.tags != null ? this.tags.hashCode() : 0);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.epoxy_item_1_product_tag;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TagListModel.TagListHolder holder) {
    }

    @Override
    public String toString() {
        return "ProductContentTag1EpoxyItem_{tagsEntityList=" + this.tags + "}" + super.toString();
    }

    @Override
    public final ProductContentTag1EpoxyItem id(CharSequence id) {
        // Narrows the return type of the base id method so that calls like id("tags").tags(list)
        // can chain without a cast.
        super.id(id);
        return this;
    }

    @Override
    public final ProductContentTag1EpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public final ProductContentTag1EpoxyItem tags(java.util.List<brandi.response.BookMarkRoute.OrderModelGroup.Tag> tags) {
        // Runs before the assignment so that Epoxy can reject a change to a model that is already
        // added to a controller.
        onMutation();
        this.tags = tags;
        return this;
    }
}
