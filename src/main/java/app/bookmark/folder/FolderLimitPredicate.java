/*
 * Predicate that ignores its Boolean argument and returns whether limit - 1 is below 20.
 */
package app.bookmark.folder;

import kotlin.jvm.functions.Function1;

public final class FolderLimitPredicate implements Function1 {
    public final int limit;

    public FolderLimitPredicate(int limit) {
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object o) {
        boolean autoScroll = (boolean) o;
        // For example, limit 20 gives 19 < 20, which is true, and limit 21 gives false.
        boolean result = (limit - 1) < 20;
        return result;
    }
}
