/*
 * Click action that flips the selected state of the binding's buttonTwo view and then sets its
 * background to the checked or unchecked checkbox drawable to match.
 */
package app.delivery.order;

import android.view.View;

import app.databinding.FormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCheckboxAction implements Function0 {

    public final FormBinding holder;

    public ToggleCheckboxAction(FormBinding formBinding) {
        this.holder = formBinding;
    }

    @Override
    public final Object invoke() {
        FormBinding formBinding = this.holder;
        View checkboxView = formBinding.buttonTwo;
        // The flip must come first because the background is picked from the state just written;
        // unselected becomes selected and gets the checked drawable.
        checkboxView.setSelected(!checkboxView.isSelected());
        View view2 = formBinding.buttonTwo;
        view2.setBackgroundResource(view2.isSelected() ? com.brandicorp.brandi3.R.drawable.f_market_icon_checkbox_m_s : com.brandicorp.brandi3.R.drawable.f_market_icon_checkbox_m_n);
        return Unit.INSTANCE;
    }
}
