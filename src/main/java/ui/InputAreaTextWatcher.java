/*
 * Sets the holder's text view typeface after each edit: bold only when the trimmed text is not
 * empty and the area's fontWeight maps to case 1 of the lookup table, otherwise the default
 * typeface.
 */
package ui;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import databinding.TextViewHolder;

import kr.co.fenlerex.core.widget.input.BdsInputArea;

import style.FontWeight;

import text.StringUtils;

public final class InputAreaTextWatcher implements TextWatcher {
    public final TextViewHolder holder;
    public final BdsInputArea inputArea;

    public InputAreaTextWatcher(TextViewHolder viewHolder, BdsInputArea bdsInputArea) {
        this.holder = viewHolder;
        this.inputArea = bdsInputArea;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextView textView;
        Typeface defaultBoldTypeface;
        TextViewHolder viewHolder = this.holder;
        // Null or whitespace-only text, such as "  ", trims to length 0 and takes the else branch,
        // so the typeface goes back to default.
        if (editable != null && StringUtils.trim(editable).toString().length() != 0) {
            textView = viewHolder.textView;
            FontWeight fontWeight = this.inputArea.fontWeight;
            // Only a lookup result of 1 gives bold; every other fontWeight gets Typeface.DEFAULT.
            switch (BdsInputArea.c_2.$SwitchMap$sz$h_2[fontWeight.ordinal()]) {
                case 1:
                    defaultBoldTypeface = Typeface.DEFAULT_BOLD;
                    break;
                default:
                    defaultBoldTypeface = Typeface.DEFAULT;
                    break;
            }
        } else {
            textView = viewHolder.textView;
            defaultBoldTypeface = Typeface.DEFAULT;
        }
        textView.setTypeface(defaultBoldTypeface);
    }

    /**
     * Left empty: only the final text in afterTextChanged decides the typeface.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
