/*
 * On each call, it starts a ValueAnimator from the fragment's maxHeight, attaches the
 * fragment-side update and end listeners, and then dispatches the first argument as a keyboard
 * height to the filter view model.
 */
package app.dialog.filter;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeightAnimationAction implements Function2<Integer, Integer, Unit> {
    public final BottomFilterDialogFragment fragment;

    public HeightAnimationAction(BottomFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final Unit invoke(Integer keyboardHeight, Integer unused) {
        int currentHeight = (Integer)keyboardHeight;
        ((Integer)unused).intValue();
        int startHeight = this.fragment.maxHeight;
        // The animation runs from maxHeight to 1.3 times that value, truncated to an int, so a
        // maxHeight of 333 gives a target of 432.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, (int)(startHeight * 1.3));
        animator.addUpdateListener(new AnimatorHeightUpdater(animator, this.fragment));
        animator.addListener(new BottomFilterDialogFragment.FilterAnimatorEndListener(animator, this.fragment));
        animator.start();

        // The dispatch runs right after start, so the view model gets the height while the
        // animation is still running. Only the first argument is sent, together with false.
        this.fragment.createViewModel().dispatch(new FilterIntent.SetKeyboardHeight(currentHeight, false));
        return Unit.INSTANCE;
    }
}
