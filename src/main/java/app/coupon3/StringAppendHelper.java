/*
 * Appends a SavedValueState's string form and a suffix to the given builder, which is changed in
 * place, then returns its whole contents.
 */
package app.coupon3;

import app.base.ui.SavedValueState;

public final class StringAppendHelper {
    public static String appendAndBuild(StringBuilder builder, SavedValueState value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
