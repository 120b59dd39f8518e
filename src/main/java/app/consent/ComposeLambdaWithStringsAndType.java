/*
 * Keeps the title, selected text, hint and refresher for the dropdown field, and passes them to
 * QnaWriteScreenKt.drawDropdownField whenever a composer invokes it, so the same four values are
 * drawn on every call.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeLambdaWithStringsAndType implements Function2 {
    public final String title;
    public final String selectedText;
    public final String hint;
    public final InquiriesRefresher refresher;

    /**
     * Order matters: title, selectedText and hint are all Strings, so swapping them still compiles
     * but draws the wrong text in each slot.
     */
    public ComposeLambdaWithStringsAndType(String title, String selectedText, String hint, InquiriesRefresher inquiriesRefresher, int changed) {
        this.title = title;
        this.selectedText = selectedText;
        this.hint = hint;
        this.refresher = inquiriesRefresher;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        QnaWriteScreenKt.drawDropdownField(this.title, this.selectedText, this.hint, this.refresher, (Composer) composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
