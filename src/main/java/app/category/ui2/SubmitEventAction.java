/*
 * A no-argument callback: each call sends the screen's view model one new SelectCategory intent
 * that carries the CategoryData stored at construction.
 */
package app.category.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.CategoryData;

public final class SubmitEventAction implements Function0 {
    public final MainCategoryScreen target;
    public final CategoryData event;

    public SubmitEventAction(MainCategoryScreen target, CategoryData event) {
        this.target = target;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        target.viewModel.sendEvent(new CategoryAction.CategoryIntent.SelectCategory(event));
        return Unit.INSTANCE;
    }
}
