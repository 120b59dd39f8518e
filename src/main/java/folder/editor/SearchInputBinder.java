/*
 * Compose content function that asks the folder editor screen to observe the given sheet state on
 * each call, passing the composer and flags computed from the constant 73.
 */
package folder.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q0.v4_2;

public final class SearchInputBinder implements Function2 {
    public final FolderEditorScreen owner;
    public final v4_2 sheetState;

    public SearchInputBinder(FolderEditorScreen owner, v4_2 sheetState, int flags) {
        this.owner = owner;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        this.owner.observeSheetState(this.sheetState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(73));
        return Unit.INSTANCE;
    }
}
