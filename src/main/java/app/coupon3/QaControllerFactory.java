/*
 * Wraps two deferred actions chosen by a variant number. Variant 0 passes null to the state holder
 * of a CouponSelectSheet and returns Unit. Any other variant builds a QaController from a
 * QaFragment's view model and a QaDeleteDialogHandler bound to that fragment, installs it as the
 * fragment's base controller and returns it.
 */
package app.coupon3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.QaController;

import app.compose.actions.QaDeleteDialogHandler;
import app.page.inquiry.QaFragment;

public final class QaControllerFactory implements Function0 {
    public final int variant;
    public final Object target;

    public QaControllerFactory(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CouponSelectSheet sheet = (CouponSelectSheet) this.target;
                sheet.getStateHolder().invoke(null);
                return Unit.INSTANCE;
            default:
                QaFragment qaFragment = (QaFragment) this.target;
                // The QaDeleteDialogHandler is given variant 1 and this same fragment.
                QaController qaController = new QaController(qaFragment.getViewModel(), (kotlin.jvm.functions.Function1) new QaDeleteDialogHandler(1, qaFragment));
                // The controller is set on the fragment before it is returned, so the caller and
                // the fragment hold the same instance.
                qaFragment.setBaseController(qaController);
                return qaController;
        }
    }
}
