package app.zenvatra;

import java.util.Collection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;
import app.theme.AppColors;
import app.theme.AppTheme;
import app.ui.compose.ComposeJavaBridges;

/**
 * Top bar action that offers switching the bookmarked store screen into edit mode.
 */
public final class EditModeLambda implements Function2 {
    public final ZenvaTraScreen screen;
    public final BookmarkedState state;
    public final boolean editing;

    public EditModeLambda(ZenvaTraScreen zenvaTraScreen, BookmarkedState bookmarkedState, boolean editing) {
        this.screen = zenvaTraScreen;
        this.state = bookmarkedState;
        this.editing = editing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            // editing is captured at construction, so this lambda must be rebuilt when the mode
            // changes.
            BookmarkedState bookmarkedState = this.state;
            ZenvaTraScreen zenvaTraScreen = this.screen;
            // The edit action appears only for a non-empty list outside edit mode.
            if (!((Collection) bookmarkedState.getZenvaTraList().snapshotFor(zenvaTraScreen)).isEmpty() && !this.editing) {
                // The tap turns edit mode on. The action is hidden while editing, so this lambda
                // offers no way back out.
                TopBarKt.TitleWithAction("편집", ComposeJavaBridges.copyColor(AppTheme.Palette.actionStyle, AppColors.actionTextColor()), () -> { zenvaTraScreen.getViewModel().setEditMode(true); return Unit.INSTANCE; }, composer, 48);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
