/*
 * Empties the holder's edit text when invoked, only if the BdsInput is clearable and not in
 * DISABLE state.
 */
package ui;

import databinding.InputHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.input.BdsInput;

public final class InputClearAction implements Function0 {
    public final BdsInput input;
    public final InputHolder holder;

    public InputClearAction(InputHolder viewHolder, BdsInput bdsInput) {
        this.input = bdsInput;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        BdsInput bdsInput = this.input;
        if (bdsInput.clearable && bdsInput.state != BdsInput.State.DISABLE) {
            this.holder.editText.setText("");
        }
        // Unit comes back in every case, so the caller cannot tell whether the text was cleared.
        return Unit.INSTANCE;
    }
}
