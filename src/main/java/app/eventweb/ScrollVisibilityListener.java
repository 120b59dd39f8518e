/*
 * Shows the ad event page's back button while the scrolled view can still move up, and hides it
 * once the top is reached.
 */
package app.eventweb;

import android.view.View;

import app.databinding.RefreshWebBinding;

import anim.ViewVisibilityKt;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {

    public final AdEventWebView fragment;

    public ScrollVisibilityListener(AdEventWebView adEventWebView) {
        this.fragment = adEventWebView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RefreshWebBinding binding = fragment.getBinding();
        // canScrollVertically(-1) is false at the top, so the button hides there. Elsewhere
        // showView runs only when the button is not already VISIBLE (0), which avoids repeated
        // calls on every scroll step.
        if (!view.canScrollVertically(-1)) {
            ViewVisibilityKt.hideView(binding.backButton);
        } else {
            if (binding.backButton.getVisibility() == 0) {
                return;
            }
            ViewVisibilityKt.showView(binding.backButton);
        }
    }
}
