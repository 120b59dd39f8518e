package app.refund2;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.input.TextFieldValue;

/**
 * Ignores the incoming value and builds a new TextFieldValue from fixed arguments on each call.
 */
public final class DefaultCountMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        TextFieldValue fieldValue = (TextFieldValue)value;
        return new TextFieldValue(7, 0L, null);
    }
}
