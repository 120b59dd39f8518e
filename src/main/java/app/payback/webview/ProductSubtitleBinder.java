/*
 * Binds an optional subtitle text to the product web page. A non-null Spanned is placed in the
 * subtitle and its container slides in; null slides the container out and hides it. Animations run
 * only on an actual visibility change, so repeated values of the same kind do not replay them.
 */
package app.payback.webview;

import android.text.Spanned;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentProductWebBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment;

public final class ProductSubtitleBinder implements Function1 {
    public final FragmentProductWebBinding binding;
    public final ProductWebFragment fragment;

    public ProductSubtitleBinder(FragmentProductWebBinding binding, ProductWebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Spanned spanned = (Spanned) o;
        FragmentProductWebBinding binding = this.binding;
        View subtitleContainer = binding.subtitleContainer;
        Fragment fragment = this.fragment;
        if (spanned != null) {
            binding.subtitle.setText(spanned);
            // 0 is View.VISIBLE; the slide-in starts only when the container was hidden, and the
            // container is made visible after the animation begins.
            if (subtitleContainer.getVisibility() != 0) {
                subtitleContainer.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(),
                        com.brandicorp.brandi3.R.anim.slide_in_bottom));
                subtitleContainer.setVisibility(0);
            }
        } else if (subtitleContainer.getVisibility() == 0) {
            subtitleContainer.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(),
                    com.brandicorp.brandi3.R.anim.slide_out_top));
            subtitleContainer.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
