package app.zenvatra;

import java.util.Collection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;
import app.theme.AppColors;
import app.typography.AppTheme;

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
            if (!((Collection) bookmarkedState.zenvaTraList.snapshotFor(zenvaTraScreen)).isEmpty() && !this.editing) {
                // The tap calls toggleEditMode on the screen. The action is hidden while editing,
                // so this lambda offers no way back out.
                TopBarKt.TitleWithAction("편집", k2.z_2.a(AppTheme.Palette.actionStyle, AppColors.actionTextColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), new ClearSelectionAction(0, zenvaTraScreen, ZenvaTraScreen.class, "toggleEditMode", "toggleEditMode()V", 0), composer, 48);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
