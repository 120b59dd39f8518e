/*
 * Toggles a sign-up term's check text when it is tapped and reports the new state to the holder's
 * terms listener.
 */
package app.epoxy;

import android.widget.TextView;

import app.databinding.EpoxyItemSignUpTermBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabSelectAction implements Function0 {
    public final TermsAndConditionsEpoxyItem.ItemHolder holder;
    public final EpoxyItemSignUpTermBinding binding;

    public TabSelectAction(EpoxyItemSignUpTermBinding termsAndConditionsItemBinding, TermsAndConditionsEpoxyItem.ItemHolder itemHolder) {
        this.binding = termsAndConditionsItemBinding;
        this.holder = itemHolder;
    }

    @Override
    public final Object invoke() {
        TextView anchor = this.binding.checkText;
        anchor.setSelected(!anchor.isSelected());
        TermsAndConditionsEpoxyItem.ItemHolder itemHolder = this.holder;
        // With no item, only the text's selection flips and nothing is reported.
        if (itemHolder.item != null) {
            itemHolder.isAnySelected();
            // Reports the new selection under the item's type.
            Function2 onTermsChanged = itemHolder.getOnTermsChanged();
            // The listener gets the item's type and "Y" when the text is now selected, or "N" when
            // it is not; a null listener skips the report.
            if (onTermsChanged != null) onTermsChanged.invoke(itemHolder.getItem().getType(), anchor.isSelected() ? "Y" : "N");
        }
        return Unit.INSTANCE;
    }
}
