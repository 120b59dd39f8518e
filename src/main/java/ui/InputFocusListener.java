/*
 * Mirrors the input-area focus handling for a BdsInput: on each focus change it stores the flag
 * and, only in ENABLE state, sets a background drawable chosen by shape and focus.
 */
package ui;

import android.view.View;

import com.brandicorp.brandi3.R;

import kr.co.fenlerex.core.widget.input.BdsInput;

import compat.ContextResources;

public final class InputFocusListener implements View.OnFocusChangeListener {
    /**
     * The input whose flag and background change; the view argument of onFocusChange is ignored.
     */
    public final BdsInput input;

    public InputFocusListener(BdsInput bdsInput) {
        this.input = bdsInput;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BdsInput bdsInput = this.input;
        // Stored before the state check, so a disabled input still records its focus.
        bdsInput.focused = hasFocus;
        if (bdsInput.state == BdsInput.State.ENABLE) {
            // Fallback drawable: kept for shape ordinal 0 on focus loss and for any ordinal
            // outside 0 to 2.
            int drawableFocused = R.drawable.rectangle_bds_input_default_enabled_focus_out;
            if (hasFocus) {
                // Ordinal 0, 1 or 2 picks default, round or sharp; for example, ordinal 2 gaining
                // focus gets sharp_enabled_focus.
                int shapeOrdinal = bdsInput.shape.ordinal();
                if (shapeOrdinal != 0) {
                    if (shapeOrdinal != 1) {
                        if (shapeOrdinal == 2) {
                            drawableFocused = R.drawable.rectangle_bds_input_sharp_enabled_focus;
                        }
                    } else {
                        drawableFocused = R.drawable.rectangle_bds_input_round_enabled_focus;
                    }
                } else {
                    drawableFocused = R.drawable.rectangle_bds_input_default_enabled_focus;
                }
                bdsInput.setBackground(ContextResources.Impl.getDrawable(bdsInput.getContext(), drawableFocused));
                // Stops here so the focus-out selection below does not run.
                return;
            }
            int shapeOrdinal = bdsInput.shape.ordinal();
            if (shapeOrdinal != 0) {
                if (shapeOrdinal != 1) {
                    if (shapeOrdinal == 2) {
                        drawableFocused = R.drawable.rectangle_bds_input_sharp_enabled_focus_out;
                    }
                } else {
                    drawableFocused = R.drawable.rectangle_bds_input_round_enabled_focus_out;
                }
            }
            bdsInput.setBackground(ContextResources.Impl.getDrawable(bdsInput.getContext(), drawableFocused));
        }
    }
}
