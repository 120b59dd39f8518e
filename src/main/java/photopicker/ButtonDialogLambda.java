/*
 * Composable callback whose id picks one of two top bar pieces: id 0 draws a back arrow icon
 * button for a PhotoPickerComposeScreen, and any other id draws a clear-trash action for a
 * TrashScreen. The stored screen must match the id, because each branch casts it to its own type
 * and a mismatch throws ClassCastException. Both branches skip the group when the changed flags
 * show no change and the composer is skipping.
 */
package photopicker;

import java.util.Collection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.base.ui.BaseComposeScreen;
import app.compose.lambda.TopBarKt;
import app.dialog.report.ScreenActionCallback;
import app.product.compose.ClearConfirmDialogFunction;
import app.product.compose.TrashScreen;
import app.theme.AppColors;
import app.typography.AppTheme;
import com.brandicorp.brandi3.R;

public final class ButtonDialogLambda implements Function2 {
    public final int id;
    public final BaseComposeScreen screen;

    public ButtonDialogLambda(BaseComposeScreen baseComposeScreen, int id) {
        this.id = id;
        this.screen = baseComposeScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                        // A tap on the arrow runs the ScreenActionCallback created with 1 and the
                        // picker screen.
                        TopBarKt.IconButton(null, R.drawable.ic_appbar_arrowleft_line_r, new ScreenActionCallback(1, (PhotoPickerComposeScreen) this.screen), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    TrashScreen trashScreen = (TrashScreen) this.screen;
                    if ((intValue & 11) != 2 || !composer.getSkipping()) {
                        // The clear action is only shown while the trash has items.
                        if (!((Collection) trashScreen.viewModel.state.items.snapshotFor(trashScreen)).isEmpty()) {
                            // The label comes from R.string.clear_trash and the text style from
                            // k2.z_2.a over actionStyle and actionTextColor. A tap calls the
                            // screen's showTwoButtonDialog through ClearConfirmDialogFunction
                            // rather than clearing at once.
                            TopBarKt.TitleWithAction(h2.g_2.b(composer, R.string.clear_trash), k2.z_2.a(AppTheme.Palette.actionStyle, AppColors.actionTextColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), new ClearConfirmDialogFunction(0, trashScreen, TrashScreen.class, "showTwoButtonDialog", "showTwoButtonDialog()V", 0), composer, 0);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
