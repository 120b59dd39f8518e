/*
 * Sends the same freshly built TextFieldValue as ResetAndDismissAction through the event sender.
 * It leaves keyboard, focus and search state untouched.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storedetail.StoreDetailEventSender;

import textinput.TextFieldValue;

public final class ResetNavigation implements Function0 {

    public final StoreDetailEventSender eventSender;

    public ResetNavigation(StoreDetailEventSender storeDetailEventSender) {
        this.eventSender = storeDetailEventSender;
    }

    @Override
    public final Object invoke() {
        this.eventSender.invoke(new TextFieldValue(7, 0L, null));
        return Unit.INSTANCE;
    }
}
