/*
 * Ties three numeric EditTexts into one phone number input: a full segment in the first or second
 * field moves focus on, getPhoneNumber joins the trimmed fields, and isValidPhoneNumber checks the
 * prefix and each field's length.
 */
package app.ui;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhoneNumberInput {
    public final ArrayList<EditText> fields;
    /**
     * Lengths at which focus jumps to the next field; the last entry gets no watcher, since the
     * loop stops one short.
     */
    public final int[] segmentLengths = {3, 4, 4};

    public PhoneNumberInput(EditText edtFirst, EditText edtMiddle, EditText edtLast)
    {
        edtFirst.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtMiddle.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtLast.setInputType(InputType.TYPE_CLASS_NUMBER);

        this.fields = new ArrayList<>();
        this.fields.add(edtFirst);
        this.fields.add(edtMiddle);
        this.fields.add(edtLast);

        int i;
        // Watchers go on the first two fields; e.g. 3 digits in the first moves focus to the
        // middle, 4 in the middle moves to the last.
        for (i = 0; i < segmentLengths.length - 1; i++) {
            final int index = i;
            this.fields.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // Measured after trim, so surrounding spaces do not count toward the segment
                    // length.
                    int strLen = str.trim().length();
                    if (segmentLengths[index] == strLen) {
                        if (index + 1 < segmentLengths.length) {
                            fields.get(index + 1).requestFocus();
                        }
                    }
                }

                @Override
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
    }

    /**
     * Inclusive at both ends and measures the raw text without trimming, unlike getPhoneNumber.
     */
    public static boolean isLengthInRange(EditText editText, int min, int max) {
        String str = editText.getText().toString();
        if (str.length() >= min && str.length() <= max) {
            return true;
        }
        return false;
    }

    public final String getPhoneNumber() {
        StringBuffer stringBuffer = new StringBuffer();
        Iterator it = this.fields.iterator();
        while (it.hasNext()) {
            // e.g. 010, 1234 and 5678 give 01012345678; empty fields add nothing.
            stringBuffer.append(((EditText) it.next()).getText().toString().trim());
        }
        return stringBuffer.toString();
    }

    //휴대폰 번호 유효성 검사
    public final boolean isValidPhoneNumber() {

        // Needs a first field of exactly 3 chars starting with 0, a middle of 3 or 4 and a last of
        // exactly 4; e.g. 010, 123, 4567 passes, 10, 1234, 5678 fails.
        return this.fields.get(0).getText().toString().startsWith("0") &&
               isLengthInRange(this.fields.get(0), 3, 3) &&
               isLengthInRange(this.fields.get(1), 3, 4) &&
               isLengthInRange(this.fields.get(2), 4, 4);
    }

}
