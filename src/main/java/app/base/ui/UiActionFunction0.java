/*
 * A zero-argument callback selected by kind: it retries on an Epoxy controller, resets a
 * pair-valued Compose state, or opens the delivery write screen of a product fragment.
 */
package app.base.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;
import kr.co.fenlerex.core.base.BaseEpoxyController;

public final class UiActionFunction0 implements Function0 {

    public final int kind;
    public final Object target;

    public UiActionFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns whatever clickRetry returns, not Unit.
                return BaseEpoxyController.clickRetry((BaseEpoxyController) this.target);
            case 1:
                ((MutableState) this.target).setValue(new Pair(false, null));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, so the target must be a ProductFragment2.
            default:
                ((ProductFragment2) this.target).openDeliveryWrite();
                return Unit.INSTANCE;
        }
    }
}
