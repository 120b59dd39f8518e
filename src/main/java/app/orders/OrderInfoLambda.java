/*
 * Restart callback that replays OrderInfoKt.showOrderInfo with a captured label, value and text
 * size.
 */
package app.orders;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class OrderInfoLambda implements Function2 {
    /**
     * The changed argument is not stored; invoke always derives its flags from
     * updateChangedFlags(1), whatever was passed here.
     */
    public OrderInfoLambda(int changed, long textSize, String label, String value) {
        this.$textSize = textSize;
        this.$label = label;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged = ChangedFlags.updateChangedFlags(1);
        OrderInfoKt.showOrderInfo(this.$label, this.$value, this.$textSize, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final String $label;
    public final String $value;
    public final long $textSize;
}
