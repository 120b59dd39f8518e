/*
 * Runs a MaterialEditText's label focus animation when focus changes, then forwards the event to
 * any outer focus listener set on the edit text.
 */
package app.eventweb;

import android.view.View;

import kr.co.quavorix.brandi_app.app.view.MaterialEditText;

public final class MaterialEditTextFocusListener implements View.OnFocusChangeListener {
    public final MaterialEditText editText;

    public MaterialEditTextFocusListener(MaterialEditText materialEditText) {
        this.editText = materialEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MaterialEditText materialEditText = this.editText;
        // The focus animator runs only when both floatingLabelEnabled and
        // floatingLabelFocusEnabled are true. Gaining focus calls i(false) and losing it calls
        // g().
        if (materialEditText.floatingLabelEnabled && materialEditText.floatingLabelFocusEnabled) {
            if (hasFocus) {
                MaterialEditText.getLabelFocusAnimator(materialEditText).i(false);
            } else {
                MaterialEditText.getLabelFocusAnimator(materialEditText).g();
            }
        }
        // The outer listener is called in every case, after the animation step, so client code
        // still sees focus changes when label animation is off.
        View.OnFocusChangeListener onFocusChangeListener = materialEditText.outerFocusChangeListener;
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }
}
