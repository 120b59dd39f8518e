/*
 * Callback that sends a Show event with options content to the sheet's view model.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sheet.SheetContent;

public final class ExitEditModeAction implements Function0 {
    public final ProductListSheet viewModel;

    public ExitEditModeAction(ProductListSheet viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // A new event is built on every call, and Options always receives true.
        FolderSheetEvent.Sheet.Show event = new FolderSheetEvent.Sheet.Show(new SheetContent.Options(true));

        // Handling happens in the nested viewModel of ProductListSheet, not here.
        viewModel.viewModel.onEvent(event);
        return Unit.INSTANCE;
    }
}
