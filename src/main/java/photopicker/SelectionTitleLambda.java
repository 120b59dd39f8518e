/*
 * Composable callback for the picker's selection counter: it shows how many images are selected
 * for the screen and, when tapped, runs the ReviewWriteSwitchAction created with 2 and the screen.
 */
package photopicker;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.content.StringFormat;
import app.page.handlers.ReviewWriteSwitchAction;
import app.ui.compose3.PretendardText;
import app.ui.extension.ComposeExtensions;
import app.theme.AppColors;

public final class SelectionTitleLambda implements Function2 {
    public final PhotoPickerComposeScreen screen;

    public SelectionTitleLambda(PhotoPickerComposeScreen photoPickerComposeScreen) {
        this.screen = photoPickerComposeScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The count is the size of selectedImages read for this screen, and the second number
            // is the screen's columnCount; StringFormat.build joins the two with the given prefix,
            // separator and suffix.
            PhotoPickerComposeScreen photoPickerComposeScreen = this.screen;
            // Shows "selected/max" and is clickable with end padding.
            PretendardText.Text(StringFormat.build(photoPickerComposeScreen.viewModel.state.selectedImages.valueFor(photoPickerComposeScreen).size(), photoPickerComposeScreen.columnCount, "선택(", "/", ")"), ComposeExtensions.clickable$default(androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.e_2.a_2.a, 0.0f, 0.0f, 16, 0.0f, 11), false, null, new ReviewWriteSwitchAction(2, photoPickerComposeScreen), 15), AppColors.actionTextColor, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null, null, false, false, composer, 0, 0, 524280);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
