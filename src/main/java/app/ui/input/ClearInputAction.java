/*
 * Click action that empties a text field, reports the change to the handler, then calls a() on the
 * current sheet state value.
 */
package app.ui.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q2.TextFieldValue;

import app.page.handlers.ReviewWriteTextHandler;

import u0.MutableState;

public final class ClearInputAction implements Function0 {
    public final ReviewWriteTextHandler $onValueChange;
    public final MutableState $sheetState;
    public final MutableState<TextFieldValue> $valueState;

    public ClearInputAction(ReviewWriteTextHandler onValueChange, MutableState sheetState, MutableState valueState) {
        this.$onValueChange = onValueChange;
        this.$sheetState = sheetState;
        this.$valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$valueState.setValue(new TextFieldValue(6, 0L, ""));
        // The handler receives the text read back from the state just set, so it gets the empty
        // string rather than the old input.
        this.$onValueChange.invoke(this.$valueState.getValue().a.a);
        ((l1.s_2) this.$sheetState.getValue()).a();
        return Unit.INSTANCE;
    }
}
