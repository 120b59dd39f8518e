/*
 * Mapper that casts its argument to BookmarkFolder and then always returns null.
 */
package app.bookmark.folder;

import kotlin.jvm.functions.Function1;

public final class NullStateMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        BookmarkFolder item = (BookmarkFolder) o;
        return null;
    }
}
