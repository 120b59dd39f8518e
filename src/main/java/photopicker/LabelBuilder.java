/*
 * Joins prefix, first value, separator, second value and suffix in that order, and returns the
 * StringBuilder without converting it to a String.
 */
package photopicker;

import app.base.ui.SavedValueState;

public final class LabelBuilder {

    public static StringBuilder buildLabel(String prefix, SavedValueState first, String separator, SavedValueState second, String suffix) {
        return new StringBuilder(prefix).append((Object) first).append(separator).append((Object) second).append(suffix);
    }
}
