/*
 * Function2 adapter that calls ClearIcon with the stored modifier and CloseAndNotifyAction, using
 * the Composer it is invoked with.
 */
package app.ui.input;

import androidx.compose.ui.Modifier;

import common.ClearIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.page.handlers.CloseAndNotifyAction;

import u0.Composer;
import u0.e2_2;

public final class ClearIconBinding implements Function2 {
    public final int $$changed;
    public final Modifier modifier;
    public final CloseAndNotifyAction onClick;

    public ClearIconBinding(Modifier modifier, CloseAndNotifyAction invokeAction, int changed) {
        this.modifier = modifier;
        this.onClick = invokeAction;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored $$changed is passed with its lowest bit forced on, e.g. 4 becomes 5, through
        // e2_2.a.
        ClearIconKt.ClearIcon(modifier, onClick, (Composer) obj, e2_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
