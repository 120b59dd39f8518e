/*
 * Input filter that caps the field at 20 chars, trimming an insertion to the room left and showing
 * a toast whenever it cuts or drops text.
 */
package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public final class MaxLengthFilter implements InputFilter {
    public final Context context;

    public MaxLengthFilter(Context context) {
        this.context = context;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence subSequence;
        String lengthErrorMessage = "20자 이내로 등록해주세요";
        int maxLength = 20;
        // Room left once the replaced span is removed; e.g. dest 15 chars replacing 2 gives 20 -
        // 13 = 7.
        int dLength = maxLength - (dest.length() - (dend - dstart));
        // A paste over 20 chars is cut to the room left unless the cut would end on a high
        // surrogate, which falls to the trimming branch below.
        if (end - start > maxLength && dLength > 0 && !Character.isHighSurrogate(source.charAt(start + dLength - 1))) {
            Toast.makeText(context, lengthErrorMessage, Toast.LENGTH_SHORT).show();
            subSequence = source.subSequence(start, start + dLength);
        } else if (dLength <= 0) {
            Toast.makeText(context, lengthErrorMessage, Toast.LENGTH_SHORT).show();
            subSequence = "";
        } else if (dLength < end - start) {
            int lastIndex = (dLength + start) - 1;
            int cutEnd = lastIndex + 1;
            // do not cut a surrogate pair in half
            if (Character.isHighSurrogate(source.charAt(lastIndex))) {
                cutEnd = lastIndex;
            }
            // e.g. room 1 with a high surrogate first leaves nothing, so the insertion is dropped.
            if (cutEnd == start) {
                Toast.makeText(context, lengthErrorMessage, Toast.LENGTH_SHORT).show();
                subSequence = "";
            } else {
                subSequence = source.subSequence(start, cutEnd);
            }
        } else {
            // The insertion fits, so null keeps it unchanged.
            subSequence = null;
        }
        return subSequence;
    }
}
