/*
 * A single-argument callback whose behaviour is chosen by kind. Kind 0 reads a popup visibility
 * flag from an event, and kind 1 finishes a NoScreenRequestActivity with a toast message that
 * depends on a Boolean outcome. Any other kind handles a certification result for an
 * OrderFragment. The stored target must match the type its kind casts it to, or invoke throws
 * ClassCastException.
 */
package app.page.best;

import android.content.Intent;
import app.base.ui.PagerScreenEvent;
import app.util.SnackbarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity;
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;
import brandi.response.CertificationData;

public final class ResultHandler implements Function1 {
    public final int kind;
    /**
     * Shared slot for the receiver of each kind: a PagerScreenEvent, a NoScreenRequestActivity or
     * an OrderFragment.
     */
    public final Object $target;

    public ResultHandler(int i, Object obj) {
        this.kind = i;
        this.$target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.$target;
        switch (i) {
            case 0:
                PagerScreenEvent event = (PagerScreenEvent) obj2;
                ((Boolean) obj).booleanValue();
                // The Boolean argument is ignored; the result comes from the stored event, which
                // must be a BestIntent.Action.ShowInformationPopup.
                return ((BestIntent.Action.ShowInformationPopup) event).isVisible;
            case 1:
                Boolean bool = (Boolean) obj;
                int i2 = NoScreenRequestActivity.requestCode;
                NoScreenRequestActivity noScreenRequestActivity = (NoScreenRequestActivity) obj2;
                // Both branches set result code 0, finish, and pass zeros to
                // overridePendingTransition; only the text under the activity_result_toast_message
                // extra differs between the true and false outcomes.
                if (bool.booleanValue()) {
                    Intent intent = new Intent();
                    intent.putExtra("activity_result_toast_message", "쿠폰이 발급되었습니다");
                    Unit unit = Unit.INSTANCE;
                    noScreenRequestActivity.setResult(0, intent);
                    noScreenRequestActivity.finish();
                    noScreenRequestActivity.overridePendingTransition(0, 0);
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("activity_result_toast_message", "다시 시도해주세요.");
                    Unit unit2 = Unit.INSTANCE;
                    noScreenRequestActivity.setResult(0, intent2);
                    noScreenRequestActivity.finish();
                    noScreenRequestActivity.overridePendingTransition(0, 0);
                }
                return Unit.INSTANCE;
            default:
                OrderFragment orderFragment = (OrderFragment) obj2;
                CertificationData certificationData = (CertificationData) obj;
                OrderFragment.Companion companion = OrderFragment.companion;
                // A null result does nothing. A non-null one shows the snackbar even when its id
                // is null, and only a non-null id is stored on the order controller.
                if (certificationData != null) {
                    SnackbarKt.showFragmentSnackbar(orderFragment, "인증이 완료되었습니다.");
                    String str = certificationData.data.id;
                    if (str != null) {
                        orderFragment.getOrderController().setOrderCertificationId(str);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
