/*
 * Supplies the shared NoneCategoryAction instance on every call and never a new object.
 */
package app.category2;

import kotlin.jvm.functions.Function0;

public final class DefaultActionProvider implements Function0 {
    @Override
    public final Object invoke() {
        return CategoryCenterAction.NoneCategoryAction.instance;
    }
}
