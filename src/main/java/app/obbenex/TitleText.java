/*
 * Top-bar title slot for the ObbeNex screen; it shows the title held in the controller's events.
 */
package app.obbenex;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

public final class TitleText implements Function2 {
    public final ObbeNexScreen controller;

    public TitleText(ObbeNexScreen obbeNexScreen) {
        this.controller = obbeNexScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the flags show no change and skipping is allowed, the title is not emitted again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ObbeNexScreen obbeNexScreen = this.controller;
            // The title is read from the controller on every composition. A null title becomes an
            // empty string, so TitleText always receives a non-null value.
            String str = obbeNexScreen.getEvents().title;
            if (str == null) {
                str = "";
            }
            TopBarKt.TitleText(null, str, null, null, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
