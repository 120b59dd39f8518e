/*
 * Turns a FilterEntity into the string form of its id; any other argument type throws
 * ClassCastException.
 */
package app.compose.callbacks;

import brandi.response.FilterEntity;

import kotlin.jvm.functions.Function1;

public final class StateToStringMapper implements Function1 {
    public StateToStringMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((FilterEntity) obj).id);
    }
}
