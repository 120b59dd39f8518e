/*
 * Casts its argument to Result.Error and returns null; a non-null argument of any other type
 * throws ClassCastException.
 */
package app.dialog.filter;

import app.model.Result;

import kotlin.jvm.functions.Function1;

public final class ErrorMapper implements Function1 {
    public final Object invoke(Object value) {
        Result.Error error = (Result.Error)value;
        return null;
    }
}
