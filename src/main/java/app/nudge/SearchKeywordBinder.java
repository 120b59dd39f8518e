/*
 * Compose content function that renders the nudge bottom sheet: each call passes the stored
 * string, event list, close-folder and add-folder references, with the composer, to
 * NudgeBottomSheet.renderBottomSheet.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.search.result.AddNewFolderRef;
import app.search.result.CloseFolderNudgeRef;

public final class SearchKeywordBinder implements Function2 {
    public final String securityError;
    public final List events;
    public final CloseFolderNudgeRef closeFolder;
    public final AddNewFolderRef addFolder;

    public SearchKeywordBinder(String securityError, List events, CloseFolderNudgeRef closeFolder, AddNewFolderRef addFolder, int flags) {
        this.securityError = securityError;
        this.events = events;
        this.closeFolder = closeFolder;
        this.addFolder = addFolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags come from the constant 65 through updateChangedFlags, not from the constructor
        // or the call's second argument, which only has to be an Integer.
        NudgeBottomSheet.renderBottomSheet(this.securityError, events, this.closeFolder, this.addFolder, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
