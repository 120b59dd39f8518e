package ui;

import android.view.MotionEvent;
import android.view.View;

import com.brandicorp.brandi3.R;

public final class InputAreaTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Keep the parent from intercepting touches until the finger is lifted (action 1 = up).
        if (view.getId() == R.id.et_input_area) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the view still handle the touch itself; this listener only adjusts
        // parent interception.
        return false;
    }
}
