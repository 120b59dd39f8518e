/*
 * Binds an optional title text. Non-null text is shown and slides in from the bottom when the
 * title was hidden; null hides the title at once.
 */
package app.payback.webview;

import android.text.Spanned;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.databinding.FragmentProductWebBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment;

public final class ProductTitleSetter implements Function1 {
    public final FragmentProductWebBinding binding;
    public final ProductWebFragment fragment;

    public ProductTitleSetter(FragmentProductWebBinding binding, ProductWebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Spanned spanned = (Spanned) o;
        FragmentProductWebBinding binding = this.binding;
        if (spanned != null) {
            TextView title = binding.title;
            title.setText(spanned);
            // The slide-in plays only on the hidden-to-visible change, so updating the text on a
            // visible title does not animate.
            if (title.getVisibility() != 0) {
                title.setVisibility(0);
                title.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(),
                        com.brandicorp.brandi3.R.anim.slide_in_bottom));
            }
        } else {
            // Unlike the showing path, hiding has no animation and runs even when the title is
            // already gone.
            binding.title.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
