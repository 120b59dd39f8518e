/*
 * Holds an icon, modifier, color, state and click callback taken at construction, and on each
 * invocation forwards all five with the composer to p_2.b, then returns Unit.
 */
package app.compose.lambda2;

import app.animation.p_2;

import e0.i_2;

import c1.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ContentSlotLambda implements Function2 {

    public final a_2 icon;
    public final androidx.compose.ui.e_2 modifier;
    public final long color;
    public final i_2 state;
    public final Function0 onClick;

    public ContentSlotLambda(a_2 icon, androidx.compose.ui.e_2 modifier, long color, i_2 state, Function0 onClick, int i) {
        this.icon = icon;
        this.modifier = modifier;
        this.color = color;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // The value given to e2_2.a is a fixed constant, not derived from the second argument, so
        // every call passes the same changed int.
        int changed = e2_2.a(3079);
        p_2.b(icon, modifier, color, state, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
