/*
 * On every call, passes the sub reason captured at construction to callback.invoke, so a given
 * instance always reports the same item.
 */
package app.refund2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.SubReasonData;

public final class ItemSelectAction implements Function0 {
    public final MultiEventRef callback;
    public final SubReasonData item;

    public ItemSelectAction(MultiEventRef callback, SubReasonData item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
