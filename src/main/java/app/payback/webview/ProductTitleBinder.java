/*
 * Binds an optional text to the page's bottom bar. Non-null text is set, and the bar slides in
 * from the bottom if it was hidden; null slides it out downward and hides it if it was visible.
 */
package app.payback.webview;

import android.text.Spanned;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentProductWebBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment;

public final class ProductTitleBinder implements Function1 {
    public final FragmentProductWebBinding binding;
    public final ProductWebFragment fragment;

    public ProductTitleBinder(FragmentProductWebBinding binding, ProductWebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Spanned spanned = (Spanned) o;
        FragmentProductWebBinding binding = this.binding;
        Fragment fragment = this.fragment;
        if (spanned != null) {
            TextView bottomBar = binding.bottomBar;
            bottomBar.setText(spanned);
            // Only a hidden bar is made VISIBLE and animated, so new text on a bar already shown
            // simply replaces the old text without replaying the slide.
            if (bottomBar.getVisibility() != 0) {
                bottomBar.setVisibility(0);
                bottomBar.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(),
                        com.brandicorp.brandi3.R.anim.slide_in_bottom));
            }
        } else {
            View bottomBar = binding.bottomBar;
            // The bar goes GONE before the slide-out starts; null on an already hidden bar does
            // nothing, and the previous text remains in the view.
            if (bottomBar.getVisibility() == 0) {
                bottomBar.setVisibility(8);
                bottomBar.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(),
                        com.brandicorp.brandi3.R.anim.slide_out_bottom));
            }
        }
        return Unit.INSTANCE;
    }
}
