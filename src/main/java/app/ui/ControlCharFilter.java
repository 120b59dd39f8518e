package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class ControlCharFilter implements InputFilter {
    public ControlCharFilter() {
    }

    // rejects input containing surrogate (19) or other-symbol (28) characters, such as emoji
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // A single matching character anywhere in the range rejects the whole inserted chunk.
        while (i < i2) {
            int type = Character.getType(charSequence.charAt(i));
            if (type == 19 || type == 28) {
                // An empty result drops the insertion, and null keeps the source unchanged.
                return "";
            }
            i++;
        }
        return null;
    }
}
