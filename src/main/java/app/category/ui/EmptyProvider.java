package app.category.ui;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns the same shared EmptyItem, never a new object.
 */
public final class EmptyProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Placeholder.EmptyItem.INSTANCE;
    }
}
