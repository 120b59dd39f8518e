/*
 * A no-argument callback that reads the text currently in the binding's input field and fires a
 * navigation event carrying it.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.BankAccountHolder;
import app.navigation.NavigationEvent;

public final class TextSubmitAction implements Function0<Unit> {
    public final BankAccountHolder binding;

    public TextSubmitAction(BankAccountHolder binding) {
        this.binding = binding;
    }

    @Override
    public Unit invoke() {
        // String.valueOf turns a null text into the string "null" instead of throwing.
        new NavigationEvent.YellowIdEvent(String.valueOf(binding.inputText.getText())).navigate();
        return Unit.INSTANCE;
    }
}
