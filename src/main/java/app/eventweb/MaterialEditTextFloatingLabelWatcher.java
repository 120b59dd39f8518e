/*
 * Shows or hides a MaterialEditText's floating label as its text changes between empty and
 * non-empty. The floatingLabelShown flag on the edit text holds the current state, so the label
 * animator runs only on a change of state and not on every keystroke.
 */
package app.eventweb;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.quavorix.brandi_app.app.view.MaterialEditText;

public final class MaterialEditTextFloatingLabelWatcher implements TextWatcher {
    public final MaterialEditText editText;

    public MaterialEditTextFloatingLabelWatcher(MaterialEditText materialEditText) {
        this.editText = materialEditText;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        MaterialEditText materialEditText = this.editText;
        // When floating labels are disabled the watcher does nothing and leaves floatingLabelShown
        // untouched.
        if (materialEditText.floatingLabelEnabled) {
            // Empty text with the label already hidden, or non-empty text with it already shown,
            // returns early. For example, typing a second character finds floatingLabelShown true
            // and exits.
            if (s.length() == 0) {
                if (!materialEditText.floatingLabelShown) {
                    return;
                } else {
                    materialEditText.floatingLabelShown = false;
                }
            } else if (materialEditText.floatingLabelShown) {
                return;
            } else {
                materialEditText.floatingLabelShown = true;
            }
            // The flag is updated first. The emptiness check then calls g() when the label goes
            // away and i(false) when it appears.
            if (s.length() == 0) {
                MaterialEditText.getLabelAnimator(materialEditText).g();
            } else {
                MaterialEditText.getLabelAnimator(materialEditText).i(false);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
