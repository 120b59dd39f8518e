/*
 * Click action that sends an Item.Select event for a trash bookmark and its index to the sheet's
 * view model, using the same event type that SelectFolderAction sends for folders.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectItemAction implements Function0 {
    public final ProductListSheet viewModel;
    public final BookmarkFolder.TrashBookmark item;
    public final int index;

    public SelectItemAction(ProductListSheet viewModel, BookmarkFolder.TrashBookmark item, int index) {
        this.viewModel = viewModel;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The trash item and its index go into one new event per click.
        FolderSheetEvent.Item.Select event = new FolderSheetEvent.Item.Select(item, index);

        viewModel.viewModel.onEvent(event);
        return Unit.INSTANCE;
    }
}
