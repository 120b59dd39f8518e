/*
 * Singleton composable callback that draws a fixed Korean title meaning "photo selection" in the
 * title text color. Its text style comes from k2.z_2.a applied to titleStyle and titleStyleColor.
 */
package photopicker;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;
import app.typography.AppTheme;
import app.ui.compose3.PretendardText;

public final class PickerComposableLambda implements Function2 {

    public static final PickerComposableLambda INSTANCE = new PickerComposableLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing changed.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            // The plain title color is passed as the text color, separately from the color folded
            // into the style argument.
            long color = AppColors.titleTextColor;
            PretendardText.Text("사진선택", null, color, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null, k2.z_2.a(AppTheme.Palette.titleStyle, AppColors.titleStyleColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), false, false, composer, 6, 0, 458746);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
