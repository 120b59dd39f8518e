package app.epoxy;

import android.widget.TextView;

import kotlin.text.StringsKt;

public final class EditTextUtil {
    /**
     * The field must be non-null. Callers test the returned text for emptiness.
     */
    public static String getTrimmedText(TextView text) {
        return StringsKt.trim(text.getText().toString()).toString();
    }
}
