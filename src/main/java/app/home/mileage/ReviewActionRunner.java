/*
 * Runs one of two click actions chosen by kind. Kind 0 opens the pending mileages event from a
 * MileageState. Any other kind toggles a sign-up term's check text and reports the new choice.
 * Both branches read their inputs from the untyped target and extra fields, so a wrong pairing
 * only fails with ClassCastException when invoke runs.
 */
package app.home.mileage;

import android.view.View;

import kr.co.quavorix.brandi_app.databinding.EpoxyItemSignUpTermBinding;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.epoxy.TermsAndConditionsEpoxyItem;

import app.navigation.PbNavigationEvent;

public final class ReviewActionRunner implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Takes target before kind. Kind 0 needs a PaybackInfoScreen and its MileageState; other kinds
     * need a binding and an item holder.
     */
    public ReviewActionRunner(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PaybackInfoScreen screen = (PaybackInfoScreen) this.target;
                MileageState viewModel = (MileageState) this.extra;

                // The amount and the list are both read with the screen as key. The list is copied
                // into a new ArrayList, so the event gets its own list, before navigate() is
                // called.
                new PbNavigationEvent.PbPendingMileagesEvent(
                        ((Number) viewModel.getPendingMileage().get(screen)).intValue(),
                        new ArrayList((Collection) viewModel.getPendingMileages().get(screen))
                ).navigate();

                return Unit.INSTANCE;
            }
            default: {
                EpoxyItemSignUpTermBinding binding = (EpoxyItemSignUpTermBinding) this.target;
                TermsAndConditionsEpoxyItem.ItemHolder itemHolder = (TermsAndConditionsEpoxyItem.ItemHolder) this.extra;
                View checkText = binding.checkText;
                // The toggle comes first and also happens when there is no item, so the text's
                // selection flips on every click.
                checkText.setSelected(!checkText.isSelected());
                // With an item, the new selection is reported under the item's type.
                if (itemHolder.getItem() != null) {
                    itemHolder.isAnySelected();
                    Function2 onTermsChanged = itemHolder.getOnTermsChanged();
                    // For example, an unselected text becomes selected and the callback receives
                    // the item's type with "Y". A null callback skips the report but keeps the
                    // toggle.
                    if (onTermsChanged != null) onTermsChanged.invoke(itemHolder.getItem().getType(), checkText.isSelected() ? "Y" : "N");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
