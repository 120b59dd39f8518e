/*
 * Wraps one category and a selection handler as a no-argument callback: each invoke hands the
 * stored category to the handler with CategoryLevel.PARENT and returns Unit.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.dialog.filter.CategoryLevel;
import app.dialog.filter.ReceiverFunction2Alt;
import brandi.response.CategoryData;

public final class ParentSelectAction implements Function0 {

    public final ReceiverFunction2Alt selectHandler;
    public final CategoryData category;

    public ParentSelectAction(ReceiverFunction2Alt selectHandler, CategoryData category) {
        this.selectHandler = selectHandler;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        // The level is fixed, so the parent and child variants differ only in this constant.
        this.selectHandler.invoke(this.category, CategoryLevel.PARENT);
        return Unit.INSTANCE;
    }
}
