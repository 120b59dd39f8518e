/*
 * Input filter that keeps an edit only when every inserted character is a letter or digit;
 * otherwise it returns an empty string, dropping the whole insertion, not just the bad characters.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class AlphanumericFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isLetterOrDigit(c)) {
                return "";
            }
        }
        return null;
    }
}
