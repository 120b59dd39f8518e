package app.epoxy;

import android.widget.EditText;

import kotlin.text.StringsKt;

public final class EditTextUtil {
    /**
     * The EditText must be non-null. Callers test the returned text for emptiness.
     */
    public static String getTrimmedText(EditText text) {
        return StringsKt.trim(text.getText().toString()).toString();
    }
}
