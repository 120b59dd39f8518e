/*
 * Takes a first argument and a Bundle and does nothing except return Unit. A second argument that
 * is not a Bundle makes the cast throw.
 */
package app.home3;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpBundleAction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Bundle bundle = (Bundle) p2;
        return Unit.INSTANCE;
    }
}
