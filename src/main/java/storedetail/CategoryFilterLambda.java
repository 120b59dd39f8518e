/*
 * Checks that the captured event is a ScrollToFirstCategory and returns a ScrollToItem event for
 * the fixed "Category Filter" key.
 */
package storedetail;

import app.base.ui.PagerScreenEvent;

import kotlin.jvm.functions.Function0;

public final class CategoryFilterLambda implements Function0 {
    public final PagerScreenEvent $this_apply;

    public CategoryFilterLambda(PagerScreenEvent event) {
        this.$this_apply = event;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((ViewAction.ScrollToCategory.ScrollToFirstCategory)this.$this_apply).getClass();
        // An event of any other type throws ClassCastException before the scroll event is created.
        return new NavigationEvent.ScrollToItem("Category Filter");
    }
}
