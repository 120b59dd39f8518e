/*
 * Mapper that ignores the folder it is given and converts the view model's folderData through
 * BookmarkItemMapper.toFolderItem. It returns null while folderData is null.
 */
package app.bookmark.folder;

import kotlin.jvm.functions.Function1;
import brandi.response.BookmarkFolderData;

public final class FolderScreenMapper implements Function1 {
    public final FolderBottomSheetViewModel screen;

    public FolderScreenMapper(FolderBottomSheetViewModel screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must still be a BookmarkFolder, or the cast throws ClassCastException.
        BookmarkFolder folder = (BookmarkFolder) o;
        BookmarkFolderData root = screen.folderData;
        if (root != null) {
            return BookmarkItemMapper.toFolderItem(root);
        }
        return null;
    }
}
