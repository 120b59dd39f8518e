/*
 * Function2 that forwards the stored modifier and ActionRunner to androidx.lifecycle.v_2.a
 * together with the Composer it is invoked with.
 */
package app.ui.input;

import app.delivery.ActionRunner;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class InputSectionContentLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final ActionRunner state;

    public InputSectionContentLambda(Modifier modifier, ActionRunner actionRunner, int changed) {
        this.$modifier = modifier;
        state = actionRunner;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored $$changed has bit 0 forced on before going through e2_2.a, e.g. 0 becomes 1.
        androidx.lifecycle.v_2.a(this.$modifier, state, composer, e2_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
