/*
 * Callback that hands the captured item list to a DeleteSelectedStoreAction unless it was built
 * with disabled set to true.
 */
package app.list;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.zenvatra.DeleteSelectedStoreAction;

public final class ConditionalInvoke implements Function0 {
    public final boolean disabled;
    public final DeleteSelectedStoreAction action;
    public final List items;

    public ConditionalInvoke(boolean disabled, DeleteSelectedStoreAction deleteSelectedStoreAction, List items) {
        this.disabled = disabled;
        this.action = deleteSelectedStoreAction;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // When disabled is true the call does nothing but still returns Unit, so a caller cannot
        // tell from the result whether the delete ran.
        if (!this.disabled) {
            this.action.invoke(this.items);
        }
        return Unit.INSTANCE;
    }
}
