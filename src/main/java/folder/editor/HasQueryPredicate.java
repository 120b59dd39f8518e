/*
 * Decides whether an action is enabled: the result is true only when the text field has text and
 * the view model reports that its current state is not unchanged.
 */
package folder.editor;

import kotlin.jvm.functions.Function1;

import q2.h0_2;

public final class HasQueryPredicate implements Function1 {
    public final h0_2 textFieldValue;
    public final FolderEditorViewModel folderEditorViewModel;

    public HasQueryPredicate(h0_2 textFieldValue, FolderEditorViewModel folderEditorViewModel) {
        this.textFieldValue = textFieldValue;
        this.folderEditorViewModel = folderEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        String str = this.textFieldValue.a.a;
        FolderEditorViewModel viewModel = this.folderEditorViewModel;
        // For example, text "" gives false without consulting the view model, and text "a" gives
        // true only if isUnchanged returns false; the Boolean argument plays no part in the
        // result.
        boolean enabled = str.length() > 0 && !viewModel.isUnchanged(viewModel.state.value).booleanValue();
        return Boolean.valueOf(enabled);
    }
}
