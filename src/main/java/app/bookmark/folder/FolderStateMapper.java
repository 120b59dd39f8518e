/*
 * Mapper that ignores its argument and always returns the folder captured at construction.
 */
package app.bookmark.folder;

import kotlin.jvm.functions.Function1;

public final class FolderStateMapper implements Function1 {
    public final BookmarkFolder state;

    public FolderStateMapper(BookmarkFolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must still be a BookmarkFolder, or the cast throws.
        BookmarkFolder item = (BookmarkFolder) o;
        return state;
    }
}
