/*
 * Supplies a scroll command by kind: 0 yields the shared ScrollCommand.CenterScroll, and any other
 * kind yields a new CategoryCenterAction.ScrollToCategory(0).
 */
package app.page.best;

import app.category2.CategoryCenterAction;
import kotlin.jvm.functions.Function0;

public final class ScrollStateProvider implements Function0 {
    public final int kind;

    public ScrollStateProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // A new ScrollToCategory object is made on each call, while CenterScroll is reused.
        return i != 0 ? new CategoryCenterAction.ScrollToCategory(0) : ScrollCommand.CenterScroll.INSTANCE;
    }
}
