/*
 * Applies a tag selection. It marks the view at selectedIndex in owner.tagViews as selected and
 * clears all the others, tells owner.onTagSelected about eventData.tag, and, unless selectedIndex
 * is -1, posts a CenterScrollRunnable to scrollView. With -1 no view matches, so every tag ends up
 * unselected and no scroll is posted.
 */
package app.epoxy;

import android.widget.LinearLayout;

import brandi.response.CouponItemModel;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageController;
import kr.co.quavorix.brandi_app.app.view.CustomHorizontalScrollView;

public final class SelectItemAndScrollFunction implements Function0 {
    public final EventTagModel owner;
    public final CouponItemModel.Data.ProductGroupData eventData;
    public final CustomHorizontalScrollView scrollView;
    public final int selectedIndex;

    public SelectItemAndScrollFunction(EventTagModel owner, CustomHorizontalScrollView scrollView, int selectedIndex, CouponItemModel.Data.ProductGroupData eventData) {
        this.owner = owner;
        this.scrollView = scrollView;
        this.selectedIndex = selectedIndex;
        this.eventData = eventData;
    }

    @Override
    public final Object invoke() {
        EventTagModel owner = this.owner;
        int i = 0;
        for (Object next : owner.tagViews) {
            int nextIndex = i + 1;
            // i turns negative only after int overflow past Integer.MAX_VALUE entries. Then
            // throwIndexOverflow throws, and the throw null after it is never reached.
            if (i >= 0) {
                ((LinearLayout) next).setSelected(this.selectedIndex == i);
                i = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        EventPageController.ProductTagSelectListener productTagSelectListener = owner.onTagSelected;
        if (productTagSelectListener != null) {
            // The tag is reported even when selectedIndex is -1.
            productTagSelectListener.invoke(this.eventData.tag);
        }
        // Posting defers the centering scroll to the view's message queue, so it runs after the
        // selection changes made above.
        if (this.selectedIndex != -1) {
            CustomHorizontalScrollView customHorizontalScrollView = this.scrollView;
            customHorizontalScrollView.post(new CenterScrollRunnable(customHorizontalScrollView, owner, this.selectedIndex));
        }
        return Unit.INSTANCE;
    }
}
