/*
 * No-argument click action that sends the Back navigation intent to the folder editor screen's
 * view model and returns Unit.
 */
package folder.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearQueryAction implements Function0 {
    public final FolderEditorScreen folderEditorScreen;

    public ClearQueryAction(FolderEditorScreen folderEditorScreen) {
        this.folderEditorScreen = folderEditorScreen;
    }

    @Override
    public final Object invoke() {
        this.folderEditorScreen.viewModel.onIntent(EditorIntent.NavigationAction.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
