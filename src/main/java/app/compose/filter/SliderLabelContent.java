package app.compose.filter;

import app.theme.AppColors;
import app.theme.AppTheme;
import app.ui.compose3.PretendardText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

/**
 * Draws a text label whose draw and layout lambdas both capture measuredSize, so they share one
 * state.
 */
public final class SliderLabelContent implements Function2 {
    public final String text;
    public final MutableState<androidx.compose.ui.unit.IntSize> measuredSize;

    public SliderLabelContent(String text, MutableState<androidx.compose.ui.unit.IntSize> measuredSize) {
        this.text = text;
        this.measuredSize = measuredSize;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When (o1 & 11) == 2 and composer.getSkipping() holds, composer.skipToGroupEnd() runs instead and no label is
        // built.
        if ((((Number) o1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle textStyle = ComposeJavaBridges.copyColor(AppTheme.typography.labelStyle, AppColors.textColor());
            androidx.compose.ui.Modifier padded = ComposeJavaBridges.padding(Modifier.Companion, 16, 0.0f);
            composer.startReplaceableGroup(1593485887);
            Object drawRemembered = composer.rememberedValue();
            MutableState<androidx.compose.ui.unit.IntSize> state = this.measuredSize;
            Object empty = Composer.Companion.getEmpty();
            // Each lambda is created only when the stored slot is empty, then reused on later
            // passes. The two composer.e keys keep the slots apart.
            if (drawRemembered == empty) {
                drawRemembered = new DrawOverlayLambda(0, state);
                composer.updateRememberedValue(drawRemembered);
            }
            Function1 function1 = (Function1) drawRemembered;
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier drawn = androidx.compose.ui.draw.a_2.c(padded, function1);
            composer.startReplaceableGroup(1593490774);
            Object layoutRemembered = composer.rememberedValue();
            if (layoutRemembered == empty) {
                layoutRemembered = new FilterEventLambda(0, state);
                composer.updateRememberedValue(layoutRemembered);
            }
            Function1 onTextLayout = (Function1) layoutRemembered;
            composer.endReplaceableGroup();
            PretendardText.Text(this.text, drawn, 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, onTextLayout, textStyle, false, false, composer, 0, 196608, 425980);
        }
        return Unit.INSTANCE;
    }
}
