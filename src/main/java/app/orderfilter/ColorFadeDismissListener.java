/*
 * When its popup closes, animates a color from startColor to endColor over 300 ms and hands each
 * frame to a TintUpdateListener for the given view holder.
 */
package app.orderfilter;

import android.animation.ValueAnimator;
import android.widget.PopupWindow;

public final class ColorFadeDismissListener implements PopupWindow.OnDismissListener {
    public final OrderFilterAdapter.ViewHolder state;
    /**
     * ShowPopularInfoPopup passes its colors swapped here, so dismissal reverses the fade it ran
     * on opening.
     */
    public final int startColor;
    public final int endColor;

    public ColorFadeDismissListener(OrderFilterAdapter.ViewHolder state, int startColor, int endColor) {
        this.state = state;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final void onDismiss() {
        ValueAnimator animator = ValueAnimator.ofArgb(this.startColor, this.endColor);
        animator.setDuration(300L);
        animator.addUpdateListener(new TintUpdateListener(this.state));
        animator.start();
    }
}
