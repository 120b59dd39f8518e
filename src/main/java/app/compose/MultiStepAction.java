/*
 * Zero-argument callback that chooses by kind. Kind 0 runs a stored ArgumentsProvider and discards
 * its result. Kind 1 dispatches ReviewDefault to the payback info screen's view model. Other kinds
 * act on a terms item holder.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home.mileage.PaybackInfoScreen;
import app.home.mileage.ReviewEvent;

import app.epoxy.TermsAndConditionsEpoxyItem;

import terms.TermsLink;

public final class MultiStepAction implements Function0 {
    public final int kind;
    public final Object source;

    public MultiStepAction(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                ((ArgumentsProvider) source).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ((PaybackInfoScreen) source).viewModel.dispatch(ReviewEvent.ReviewDefault.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                if (((TermsAndConditionsEpoxyItem.ItemHolder) source).listener != null) {
                    TermsLink.LinkType[] linkTypes = TermsLink.LinkType.$VALUES;
                    throw null;
                }
                // When the holder has no listener, the call does nothing and returns Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
