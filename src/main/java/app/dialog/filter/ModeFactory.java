/*
 * Produces one of four results, chosen by the mode fixed at construction: the shared TopEvent, the
 * shared NavigateDefaultB effect, or a fresh ProductAdapter. Any other mode resets the payment
 * widget and returns Unit.
 */
package app.dialog.filter;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEffect;
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;
import app.epoxy.ProductRecommendHorizontalModel2;

public final class ModeFactory implements Function0 {
    public final int mode;

    public ModeFactory(int mode) {
        this.mode = mode;
    }

    public final Object invoke() {
        Object result;
        switch (this.mode) {
            case 0:
                result = SectionEvent.TopEvent.INSTANCE;
                break;
            case 1:
                result = MyPageEffect.NavigateEffect.NavigateDefaultB.INSTANCE;
                break;
            case 2:
                // This branch builds a new adapter on every call, unlike the shared instances
                // above.
                result = new ProductRecommendHorizontalModel2.ProductAdapter();
                break;
            default:
                // This branch acts only through its side effect, so each repeated call on such an
                // instance resets the widget again.
                OrderController.resetPaymentWidget();
                result = kotlin.Unit.INSTANCE;
        }

        return result;
    }
}
