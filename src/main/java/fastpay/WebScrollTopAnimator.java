/*
 * Function that animates the fragment's WebView from its current scrollY back to 0 over 400 ms
 * each time it is invoked, then returns Unit.
 */
package fastpay;

import android.animation.ObjectAnimator;
import android.webkit.WebView;

import app.base.ui.BaseFragment;

import app.databinding.WebAppBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.web_act.WebFragment;

public final class WebScrollTopAnimator implements Function0 {

    public final WebFragment fragment;

    public WebScrollTopAnimator(final WebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Animates the web view's vertical scroll position back to the top.
     */
    @Override
    public Object invoke() {
        final BaseFragment baseFragment = fragment;
        final WebView webView = ((WebAppBarBinding) baseFragment.getBinding()).webView;
        // The start value is read at call time. For example, a view at 1200 animates from 1200 to
        // 0, and a view already at 0 runs from 0 to 0.
        final int currentScrollY = ((WebAppBarBinding) baseFragment.getBinding()).webView.getScrollY();
        // ObjectAnimator drives the property named scrollY through the view's setScrollY setter,
        // so the string must match that property name.
        ObjectAnimator animator = ObjectAnimator.ofInt(webView, "scrollY", currentScrollY, 0);
        animator.setDuration(400L);
        animator.start();
        return Unit.INSTANCE;
    }
}
