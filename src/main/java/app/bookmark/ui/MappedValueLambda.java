/*
 * Returns a value taken from a captured target. Kind 0 treats the target as a PrevFolder and
 * yields its data, and any other kind hands back the target itself, typed as a
 * DeliveryBeans.Delivery.
 */
package app.bookmark.ui;

import kotlin.jvm.functions.Function1;

import brandi.response.PrevFolder;
import brandi.response.DeliveryBeans;

public final class MappedValueLambda implements Function1 {
    public final int kind;
    public final Object target;

    public MappedValueLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which captured value is returned; the argument itself is ignored.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    PrevFolder prevFolder = (PrevFolder) this.target;
                    return prevFolder.data;
                }
            default:
                {
                    // The cast only checks the type: a target of another class throws
                    // ClassCastException, while null passes through.
                    DeliveryBeans.Delivery delivery = (DeliveryBeans.Delivery) this.target;
                    return delivery;
                }
        }
    }
}
