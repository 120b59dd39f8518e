/*
 * Packs one of two deferred actions into a Function0, chosen by kind. Kind 0 treats target as an
 * OrderDiscountBinding and arg as an OrderDiscountHolder, and shows an info popup under the
 * binding's anchor view. Any other kind passes arg, as a MediaStoreImage, to target, as a
 * DelegatingClickHandler. The casts happen only when invoke runs, so a target or arg of the wrong
 * type fails then, not at construction.
 */
package app.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import kr.co.quavorix.brandi_app.databinding.OrderDiscountBinding;
import app.ui.PriceFormatter;
import com.brandicorp.brandi3.R;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import photopicker.DelegatingClickHandler;
import photopicker.MediaStoreImage;

public final class PopupShowFunction implements Function0 {

    public final Object arg;
    /**
     * Chooses the branch in invoke; only 0 has its own case, and every other value takes the
     * default.
     */
    public final int kind;
    public final Object target;

    public PopupShowFunction(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                OrderDiscountBinding orderDiscountBinding = (OrderDiscountBinding) target;
                OrderDiscountHolder orderDiscountHolder = (OrderDiscountHolder) arg;
                View inflate = LayoutInflater.from(orderDiscountBinding.rootView.getContext()).inflate(R.layout.popup_order_dawn_info, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tvInfo);
                int minUsePoint = orderDiscountHolder.minUsePoint;
                int pointUnit = orderDiscountHolder.pointUnit;
                PointUsageState.getPointUsageState(minUsePoint, pointUnit);
                // A pointUnit of 0 picks the short message built from couponPercent alone.
                // Otherwise the message also includes pointUnit formatted by PriceFormatter.
                if (orderDiscountHolder.pointUnit == 0) {
                    textView.setText("최종 결제 금액의 " + orderDiscountHolder.couponPercent + "%까지만\n사용할 수 있어요.");
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("최소 ");
                    sb.append(PriceFormatter.formatPrice(orderDiscountHolder.pointUnit));
                    sb.append("원 이상 누적 적립 시 결제금액의 ");
                    sb.append(orderDiscountHolder.couponPercent);
                    sb.append("%까지 사용할 수 있어요 ");
                    textView.setText(sb.toString());
                }
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.gray70));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full width
                // and its height fits the text.
                PopupWindow popupWindow = new PopupWindow(inflate, -1, -2);
                // Being outside-touchable and focusable lets a tap outside the popup, or the back
                // key, close it.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(orderDiscountBinding.anchor, 0, 0);
                break;
            default:
                ((DelegatingClickHandler) this.target).invoke((MediaStoreImage) this.arg);
                break;
        }
        // Both branches return Unit, as a Kotlin caller of a () -> Unit function expects.
        return Unit.INSTANCE;
    }
}
