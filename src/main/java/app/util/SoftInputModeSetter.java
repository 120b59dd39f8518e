/*
 * When invoked, applies a captured soft-input mode to a captured Window. A null mode leaves the
 * window untouched, and Unit is returned in both cases.
 */
package app.util;

import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SoftInputModeSetter implements Function0 {
    public final Integer softInputMode;
    public final Window window;

    public SoftInputModeSetter(Integer softInputMode, Window window) {
        this.softInputMode = softInputMode;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        Integer it = softInputMode;
        if (it != null) {
            // The Integer is unboxed for setSoftInputMode(int), which happens only after the null
            // check.
            window.setSoftInputMode(it);
        }

        return Unit.INSTANCE;
    }
}
