/*
 * Input filter that returns an empty string, cancelling the whole insertion, at the first
 * character matching the type check, and null, which keeps the edit, when none matches.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class ControlCharFilter implements InputFilter {
    public ControlCharFilter() {
    }

    // rejects input containing surrogate (19) or other-symbol (28) characters, such as emoji
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Advances the start parameter itself, so start no longer holds its first value after the
        // loop.
        while (start < end) {
            int type = Character.getType(source.charAt(start));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
            start++;
        }
        return null;
    }
}
