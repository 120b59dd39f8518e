/*
 * Updates a shared visibility state from the list's first visible item each time it runs. The
 * state is true only while that item is index 0 and its scroll offset is under 200.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lazylist.ActionCallback;
import runtime.MutableState;

public final class ScrollStateCheck implements Function0 {
    public final ActionCallback pager;
    public final MutableState isVisible;

    public ScrollStateCheck(
            ActionCallback pager,
            MutableState isVisible
    ) {
        this.pager = pager;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke() {

        ActionCallback pager = this.pager;

        int scrollOffset = pager.firstVisibleItemScrollOffset();
        int currentPage = pager.firstVisibleItemIndex();

        MutableState visible = this.isVisible;

        // Visible only near the top of the first item
        if (currentPage == 0) {
            // Example: index 0 with offset 150 sets true, while an offset of 200 or more sets
            // false. Any index above 0 sets false whatever the offset.
            visible.setValue(scrollOffset < 200);
        } else {
            visible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
