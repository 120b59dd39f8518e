/*
 * Draws a "..." placeholder text while the shared loaded flag is false and draws nothing once it
 * is true. It works as a composable callback that takes a composer and a changed mask.
 */
package app.product;

import apptheme.AppTheme;

import app.ui.compose3.PretendardText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

import runtime.MutableState;

import textstyle.TextStyle;

import units.TextUnits;

public final class HiddenPlaceholder implements Function2 {

    public final MutableState<Boolean> isLoaded;

    public HiddenPlaceholder(MutableState<Boolean> mutableState) {
        this.isLoaded = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        // Skips the whole body when the masked changed bits equal 2 and the composer allows
        // skipping, the same test LabelBanner.show uses.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!((Boolean) this.isLoaded.getValue()).booleanValue()) {
            // Copies the theme placeholder typography with the hint text colour as the only value
            // supplied; the other arguments are passed as zero or null defaults.
            TextStyle textStyle = TextStyle.copyWith(AppTheme.typography.placeholder, AppColors.hintText, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214);
            PretendardText.Text("...", null, 0L, 0L, 0L, null, null, TextUnits.sp(0.2d), null, null, 0L, 0, false, 0, null, textStyle, false, false, composer, 100663302, 0, 458494);
        }
        return Unit.INSTANCE;
    }
}
