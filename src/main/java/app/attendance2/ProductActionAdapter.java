/*
 * A Function1 whose behaviour is chosen by kind. Kind 0 returns the captured DataBean unchanged.
 * Any other kind calls printTracker on a captured ProductFragment2 and returns Unit. The invoke
 * argument is ignored in both branches.
 */
package app.attendance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.AttendanceData;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class ProductActionAdapter implements Function1 {
    public final int kind;
    public final Object target;

    public ProductActionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object a) {
        switch (kind) {
            case 0:
                return passthrough((AttendanceData.DataBean) target);
            default:
                // target must match kind: a target of the wrong type fails with ClassCastException
                // at call time, not at construction.
                return printTracker((ProductFragment2) target);
        }
    }

    private static AttendanceData.DataBean passthrough(AttendanceData.DataBean value) {
        return value;
    }

    private static Unit printTracker(ProductFragment2 fragment) {
        fragment.printTracker();
        return Unit.INSTANCE;
    }
}
