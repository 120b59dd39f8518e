package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Caps the field at 20 chars, counting UTF-16 units, and shows a toast whenever input is cut.
 */
public final class MaxLengthFilter implements InputFilter {
    public final Context context;

    public MaxLengthFilter(Context context) {
        this.context = context;
    }

    @Override
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned spanned, int i3, int i4) {
        CharSequence subSequence;
        String LengthErrorStr = "20자 이내로 등록해주세요";
        int maxLength = 20;
        // dLength is the room left after the replaced span is removed. For example, 18 chars in
        // the field with nothing replaced give 20 - 18 = 2.
        int dLength = maxLength - (spanned.length() - (i4 - i3));
        if (i2 - i > maxLength && dLength > 0 && !Character.isHighSurrogate(source.charAt(i + dLength - 1))) {
            Toast.makeText(context, LengthErrorStr, Toast.LENGTH_SHORT).show();
            subSequence = source.subSequence(i, i + dLength);
        } else if (dLength <= 0) {
            Toast.makeText(context, LengthErrorStr, Toast.LENGTH_SHORT).show();
            subSequence = "";
        } else if (dLength < i2 - i) {
            int i5 = (dLength + i) - 1;
            int end = i5 + 1;
            // do not cut a surrogate pair in half
            if (Character.isHighSurrogate(source.charAt(i5))) {
                end = i5;
            }
            // If the only char that fits is a high surrogate, nothing is inserted.
            if (end == i) {
                Toast.makeText(context, LengthErrorStr, Toast.LENGTH_SHORT).show();
                subSequence = "";
            } else {
                subSequence = source.subSequence(i, end);
            }
        } else {
            subSequence = null;
        }
        return subSequence;
    }
}
