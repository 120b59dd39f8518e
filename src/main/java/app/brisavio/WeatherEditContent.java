/*
 * Wraps a WeatherLocationEditScreen as a Compose Function2, so that each invocation runs the
 * screen's launchEffects with the composer it is given.
 */
package app.brisavio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WeatherEditContent implements Function2 {
    public final WeatherLocationEditScreen $weatherEditor;

    public WeatherEditContent(WeatherLocationEditScreen weatherLocationEditScreen, int i) {
        this.$weatherEditor = weatherLocationEditScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxes the arguments, so a first argument that is not a Composer, or a second that is
        // not a Number, throws ClassCastException, and the method returns Unit.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // changed is ignored. launchEffects always receives updateChangedFlags(9), whatever value the caller passed.
        this.$weatherEditor.launchEffects(composer, RecomposeScopeImplKt.updateChangedFlags(9));
    }
}
