/*
 * Renders a text label for a slider. invoke builds a text style from
 * AppTheme.typography.labelStyle and AppColors.textColor. It wraps the base modifier through
 * androidx.compose.foundation.layout.g_2.h with 16, then through androidx.compose.ui.draw.a_2.c
 * with a DrawOverlayLambda. The result and a FilterEventLambda, as onTextLayout, go to
 * PretendardText.text. Both lambdas are built around the same measuredSize state.
 */
package app.compose.filter;

import app.theme.AppColors;
import app.theme.AppTheme;
import app.ui.compose3.PretendardText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLabelContent implements Function2 {
    public final String text;
    public final u0.g1_2<y2.n_2> measuredSize;

    public SliderLabelContent(String text, u0.g1_2<y2.n_2> measuredSize) {
        this.text = text;
        this.measuredSize = measuredSize;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        // When the second argument masked with 11 equals 2 and composer.r() is true, the body is
        // skipped and composer.v() is called instead. For example, 2 and 6 match the mask while 3
        // does not.
        if ((((Number) o1).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            k2.z_2 textStyle = k2.z_2.a(AppTheme.typography.labelStyle, AppColors.textColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214);
            androidx.compose.ui.e_2 padded = androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.e_2.a_2.a, 16, 0.0f, 2);
            composer.e(1593485887);
            Object drawRemembered = composer.f();
            u0.g1_2<y2.n_2> state = this.measuredSize;
            Object empty = u0.k_2.a_2.a;
            // A new DrawOverlayLambda is built and given to composer.A only when composer.f()
            // returns the sentinel u0.k_2.a_2.a; otherwise the returned object is used as is.
            if (drawRemembered == empty) {
                drawRemembered = new DrawOverlayLambda(0, state);
                composer.A(drawRemembered);
            }
            Function1 function1 = (Function1) drawRemembered;
            // Closes the e(1593485887) call; each e call here is matched by the E that follows it.
            composer.E();
            androidx.compose.ui.e_2 drawn = androidx.compose.ui.draw.a_2.c(padded, function1);
            composer.e(1593490774);
            Object layoutRemembered = composer.f();
            // Same rule for the FilterEventLambda: it is built only when composer.f() returns the
            // sentinel.
            if (layoutRemembered == empty) {
                layoutRemembered = new FilterEventLambda(0, state);
                composer.A(layoutRemembered);
            }
            Function1 onTextLayout = (Function1) layoutRemembered;
            composer.E();
            PretendardText.text(this.text, drawn, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, onTextLayout, textStyle, false, false, composer, 0, 196608, 425980);
        }
        return Unit.INSTANCE;
    }
}
