/*
 * Accepts a CategoryData argument and always returns null without using it.
 */
package app.page.best;

import kotlin.jvm.functions.Function1;
import brandi.response.CategoryData;

public final class OrderResultConsumer implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        // A null argument passes the cast; any other type throws ClassCastException.
        CategoryData it = (CategoryData) arg;
        return null;
    }
}
