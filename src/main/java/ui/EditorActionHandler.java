/*
 * Hides the soft keyboard when the IME search or done action fires: it clears the view's focus,
 * then hides the keyboard, and consumes the event.
 */
package ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.extension.ViewExtensions;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // 3 = search, 6 = done
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false leaves any other action to the default handling.
            return false;
        }
        view.clearFocus();
        ViewExtensions.hideKeyboard(view);
        return true;
    }
}
