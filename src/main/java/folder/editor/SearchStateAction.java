/*
 * No-argument action that sends the Save intent to the folder editor screen's view model and
 * returns Unit.
 */
package folder.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchStateAction implements Function0 {
    public final FolderEditorScreen owner;

    public SearchStateAction(FolderEditorScreen owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.viewModel.onIntent(EditorIntent.Save.instance);
        return Unit.INSTANCE;
    }
}
