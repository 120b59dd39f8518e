/*
 * Composable callback for the top bar title: it shows the view model's type title, with the Korean
 * word for "edit" appended while in edit mode.
 */
package app.zenvatra;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

public final class TitleLambda implements Function2 {
    public final boolean editing;
    public final ZenvaTraScreen screen;

    public TitleLambda(boolean editing, ZenvaTraScreen zenvaTraScreen) {
        this.editing = editing;
        this.screen = zenvaTraScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        ZenvaTraViewModel viewModel = this.screen.viewModel;
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            // For example, a title of Store becomes "Store 편집" while editing and stays Store
            // otherwise; the view model is read even when the group is skipped.
            TopBarKt.TitleText(null, this.editing ? viewModel.type.title.concat(" 편집") : viewModel.type.title, null, null, composer, 0, 29);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
