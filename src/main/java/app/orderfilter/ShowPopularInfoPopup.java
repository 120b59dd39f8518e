/*
 * Shows an info popup under the row's tooltip icon when invoked. It first sends a click event
 * through the row's selectListener, then builds the popup and tints the row with a 300 ms color
 * fade. It also sets a ColorFadeDismissListener so the fade runs back when the popup is dismissed.
 */
package app.orderfilter;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.extension.ViewExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.dialog.filter.OrderFilterDialogFragment.SendEventAdapter;

public final class ShowPopularInfoPopup implements Function0 {
    public final OrderFilterAdapter.ViewHolder state;
    public final View anchor;

    public ShowPopularInfoPopup(OrderFilterAdapter.ViewHolder state, View anchor) {
        this.state = state;
        this.anchor = anchor;
    }

    @Override
    public final Object invoke() {
        OrderFilterAdapter.ViewHolder state = this.state;
        SendEventAdapter eventSender = state.selectListener;
        if (eventSender != null) {
            eventSender.invoke("정렬_인기순_툴팁_click");
        }
        // anchor supplies only the context; the popup itself is placed under state.tooltipIcon.
        View inflate = LayoutInflater.from(this.anchor.getContext()).inflate(com.brandicorp.brandi3.R.layout.popup_order_filter_popular_info, null);
        TextView tvInfo = (TextView) inflate.findViewById(com.brandicorp.brandi3.R.id.tv_info);
        tvInfo.setText("상품 주문 수, 찜 수, 조회수 등의 기준\n으로 정렬돼요.");
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        PopupWindow popupWindow = new PopupWindow(inflate, -1, -2);
        popupWindow.setOutsideTouchable(true);
        // Being outside-touchable and focusable lets a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(com.brandicorp.brandi3.R.style.PopupWindowAnimation);
        popupWindow.showAsDropDown(state.tooltipIcon);
        int startColor = Color.parseColor("#FFB7BBBF");
        int endColor = Color.parseColor("#FF5B6166");
        ValueAnimator animator = ValueAnimator.ofArgb(startColor, endColor);
        animator.setDuration(300L);
        animator.addUpdateListener(new TintUpdateListener(state));
        animator.start();
        popupWindow.setOnDismissListener(new ColorFadeDismissListener(state, endColor, startColor));
        // A tap on the popup's root dismisses it, throttled to one per 1000 ms.
        ViewExtensions.setOnThrottledClickListener(inflate, 1000L, new PopupDismissOrFolderAction(0, popupWindow));
        // The text gets its own no-op click handler, so taps on the text are consumed there and do
        // not dismiss the popup.
        ViewExtensions.setOnThrottledClickListener(tvInfo, 1000L, new NoOpAction());
        popupWindow.setTouchInterceptor(new PopupTouchInterceptor(state));
        return Unit.INSTANCE;
    }
}
