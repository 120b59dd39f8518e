/*
 * Returns the shared Placeholder.EmptyItem singleton on every call, allocating nothing new.
 */
package app.category.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyProvider implements Function0<Placeholder> {
    @Override
    public final Placeholder invoke() {
        return Placeholder.EmptyItem.INSTANCE;
    }
}
