/*
 * A touch listener that, while the binding's input text view is being touched, asks that view's
 * parent not to intercept the gesture, and lets the parent intercept again once the finger lifts.
 */
package app.epoxy;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.RoundFormBinding;

public final class ParentTouchInterceptListener implements View.OnTouchListener {
    public final RoundFormBinding binding;

    public ParentTouchInterceptListener(RoundFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == binding.inputText.getId()) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Returning false leaves the event to the view's own handling, so typing and cursor
        // placement still work.
        return false;
    }
}
