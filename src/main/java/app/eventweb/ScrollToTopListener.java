/*
 * Click handler that animates the web view's scrollY from its current value to 0 over 400 ms,
 * giving a smooth scroll to the top.
 */
package app.eventweb;

import android.animation.ObjectAnimator;
import android.view.View;

import app.databinding.RefreshWebBinding;

public final class ScrollToTopListener implements View.OnClickListener {
    public final RefreshWebBinding binding;

    public ScrollToTopListener(final RefreshWebBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        View webView = this.binding.webView;
        ObjectAnimator animator = ObjectAnimator.ofInt(webView, "scrollY", new int[]{webView.getScrollY(), 0});
        animator.setDuration(400L);
        animator.start();
    }
}
