/*
 * Keeps a BdsInputArea's focused flag in step with focus changes and, only while its state is
 * ENABLE, sets a background drawable chosen by its shape and by whether focus was gained or lost.
 */
package ui;

import android.view.View;

import com.brandicorp.brandi3.R;

import kr.co.fenlerex.core.widget.input.BdsInputArea;

import compat.ContextResources;

public final class InputAreaFocusListener implements View.OnFocusChangeListener {
    /**
     * The area whose flag and background change; the view passed to onFocusChange is never read.
     */
    public final BdsInputArea inputArea;

    public InputAreaFocusListener(BdsInputArea bdsInputArea) {
        this.inputArea = bdsInputArea;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BdsInputArea bdsInputArea = this.inputArea;
        // Set before the state check, so the flag follows focus even while the area is not ENABLE.
        bdsInputArea.focused = hasFocus;
        if (bdsInputArea.state == BdsInputArea.State.ENABLE) {
            // Default-shape focus-out is the fallback: it is used for shape ordinal 0 on focus
            // loss and for any ordinal above 2 in either direction.
            int drawableFocused = R.drawable.rectangle_bds_input_default_enabled_focus_out;
            if (hasFocus) {
                // Ordinals 0, 1 and 2 select the default, round and sharp drawables; for example,
                // ordinal 1 gaining focus gets round_enabled_focus.
                int shapeOrdinal = bdsInputArea.shape.ordinal();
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
                bdsInputArea.setBackground(ContextResources.Impl.getDrawable(bdsInputArea.getContext(), drawableFocused));
                // Returning here keeps the focus-out branch below from replacing the drawable just
                // set.
                return;
            }
            int shapeOrdinal = bdsInputArea.shape.ordinal();
            if (shapeOrdinal != 0) {
                if (shapeOrdinal != 1) {
                    if (shapeOrdinal == 2) {
                        drawableFocused = R.drawable.rectangle_bds_input_sharp_enabled_focus_out;
                    }
                } else {
                    drawableFocused = R.drawable.rectangle_bds_input_round_enabled_focus_out;
                }
            }
            bdsInputArea.setBackground(ContextResources.Impl.getDrawable(bdsInputArea.getContext(), drawableFocused));
        }
    }
}
