/*
 * A zero-argument callback that either forwards an error-button click to an Epoxy controller or
 * toggles an expandable section of the main screen binding, turning its icon to match.
 */
package app.base.ui;

import android.view.View;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import app.databinding.MainScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.fenlerex.core.base.BaseEpoxyController;

public final class ToggleExpandFunction0 implements Function0 {

    public final int kind;
    public final Object target;

    public ToggleExpandFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0 delegates to onClickErrorButton. Other kinds need a MainScreenBinding target.
        switch (this.kind) {
            case 0:
                ((BaseEpoxyController) this.target).onClickErrorButton();
                return Unit.INSTANCE;
            default:
                View view = ((MainScreenBinding) this.target).sectionSeven;
                ImageView imageView = ((MainScreenBinding) this.target).iconOne;
                // 0 is View.VISIBLE and 8 is View.GONE. A visible section is removed from layout
                // and its icon turned back to 0 degrees; otherwise the section is shown and the
                // icon turned to 180 degrees.
                if (view.getVisibility() == 0) {
                    view.setVisibility(8);
                    // The rotation animates to an absolute angle, so repeated taps alternate
                    // between 0 and 180 degrees instead of adding up.
                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(imageView);
                    animator.rotation(0.0f);
                    animator.start();
                } else {
                    view.setVisibility(0);
                    ViewPropertyAnimatorCompat expandAnimator = ViewCompat.animate(imageView);
                    expandAnimator.rotation(180.0f);
                    expandAnimator.start();
                }
                return Unit.INSTANCE;
        }
    }
}
