/*
 * One-argument function that casts its input to CategoryData but does not use it, and returns the
 * category carried by the captured event.
 */
package app.callbacks3;

import app.base.ui.PagerScreenEvent;

import brandi.response.CategoryData;

import kotlin.jvm.functions.Function1;

public final class ParentGetterFunction implements Function1 {
    public final PagerScreenEvent event;

    public ParentGetterFunction(PagerScreenEvent event) {
        this.event = event;
    }

    @Override
    public final Object invoke(Object value) {
        CategoryData categoryData = (CategoryData) value;
        // The event must be a SelectRootCategory, or this cast throws ClassCastException.
        return ((FilterAction.SelectCategoryAction.SelectRootCategory) this.event).category;
    }
}
