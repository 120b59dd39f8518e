/*
 * Scroll listener that hides or shows the fragment's scroll-to-top button depending on whether the
 * scrolled view can still move up.
 */
package fastpay;

import android.view.View;
import android.widget.ImageButton;

import app.ui.animation.ViewAnimationsKt;

import kr.co.quavorix.brandi_app.app.page.web_act.WebFragment;

public final class ScrollTopVisibilityListener implements View.OnScrollChangeListener {

    public final WebFragment fragment;

    public ScrollTopVisibilityListener(final WebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the scroll-to-top button at the top of the content and shows it otherwise.
     */
    @Override
    public void onScrollChange(final View scrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        final ImageButton scrollBtn = fragment.getIbScrollTop();
        // A null button makes the callback return without doing anything.
        if (scrollBtn != null) {
            // canScrollVertically(-1) is false only at the top, so hide runs on every scroll event
            // there. Elsewhere, show is called only when the button is not already VISIBLE.
            if (!scrollView.canScrollVertically(-1)) {
                ViewAnimationsKt.hide(scrollBtn);
            } else if (scrollBtn.getVisibility() != View.VISIBLE) {
                ViewAnimationsKt.show(scrollBtn);
            }
        }
    }
}
