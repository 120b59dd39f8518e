/*
 * After each edit to a MaterialEditText, refreshes the field's text state, clears any error unless
 * auto-validation is on, and schedules a redraw. Only afterTextChanged does any work; the other
 * two callbacks are empty.
 */
package app.eventweb;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.quavorix.brandi_app.app.view.MaterialEditText;

public final class MaterialEditTextErrorWatcher implements TextWatcher {
    public final MaterialEditText editText;

    public MaterialEditTextErrorWatcher(MaterialEditText materialEditText) {
        this.editText = materialEditText;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = MaterialEditText.DEFAULT_FLAGS;
        MaterialEditText materialEditText = this.editText;
        materialEditText.refreshTextState();
        // With autoValidate off, every edit clears the error that is shown; with it on, the
        // current error is left as it is.
        if (!materialEditText.autoValidate) {
            materialEditText.setError(null);
        }
        // postInvalidate queues a redraw on the UI thread, so the refreshed state gets drawn.
        materialEditText.postInvalidate();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
