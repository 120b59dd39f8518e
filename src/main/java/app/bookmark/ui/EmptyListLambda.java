/*
 * Maps any argument, null included, to Kotlin's shared empty list singleton.
 */
package app.bookmark.ui;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class EmptyListLambda implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        return EmptyList.INSTANCE;
    }
}
