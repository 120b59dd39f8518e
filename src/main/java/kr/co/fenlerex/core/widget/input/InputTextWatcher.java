/*
 * Restyles a BdsInput as its text changes: non-empty text turns the input bold and empty text
 * returns it to the default typeface. When the input shows end buttons and its state type is 1,
 * the delete-keyword button is made visible for non-empty text and invisible for empty text. Only
 * onTextChanged does any work; the before and after callbacks are empty.
 */
package kr.co.fenlerex.core.widget.input;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kr.co.quavorix.brandi_app.databinding.BdsInputBinding;

public final class InputTextWatcher implements TextWatcher {
    public final BdsInputBinding binding;
    public final BdsInput input;

    public InputTextWatcher(BdsInputBinding bdsInputBinding, BdsInput bdsInput) {
        this.binding = bdsInputBinding;
        this.input = bdsInput;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    // Bold text and a visible delete button while a normal (not password) input with end buttons has input
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null text changes nothing, neither the typeface nor the button.
        if (charSequence != null) {
            if (charSequence.length() > 0) {
                BdsInputBinding inputBinding = this.binding;
                inputBinding.etInput.setTypeface(Typeface.DEFAULT_BOLD);
                BdsInput bdsInput = this.input;
                // The typeface is already bold at this point, so an input without end buttons or
                // with another state type still gets bold text and leaves the button as it was.
                if (bdsInput.getShowEndButtons()) {
                    if (bdsInput.getStateType() == 1) {
                        // 0 is View.VISIBLE. The button is shown only for an input with end
                        // buttons in the normal (stateType 1) mode.
                        inputBinding.ibtnDeleteKeyword.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached only for empty text, e.g. after the user deletes the last character.
            BdsInputBinding inputBinding = this.binding;
            inputBinding.etInput.setTypeface(Typeface.DEFAULT);
            BdsInput bdsInput = this.input;
            if (bdsInput.getShowEndButtons()) {
                if (bdsInput.getStateType() == 1) {
                    // INVISIBLE keeps the button's layout space, so the field does not shift when
                    // the button hides.
                    inputBinding.ibtnDeleteKeyword.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
