/*
 * Click action that sends an Item.Select event for a folder bookmark and its index to the sheet's
 * view model.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectFolderAction implements Function0 {
    public final ProductListSheet viewModel;
    public final BookmarkFolder.FolderBookmark item;
    public final int index;

    public SelectFolderAction(ProductListSheet viewModel, BookmarkFolder.FolderBookmark item, int index) {
        this.viewModel = viewModel;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each click builds a new event that holds both the folder and its index.
        FolderSheetEvent.Item.Select event = new FolderSheetEvent.Item.Select(item, index);

        viewModel.viewModel.onEvent(event);
        return Unit.INSTANCE;
    }
}
