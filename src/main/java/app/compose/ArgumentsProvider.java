/*
 * Zero-argument callback that picks one of three actions by kind. Kind 0 tells the photo review
 * detail view model to close the DETAIL coach mark. Kind 1 turns an error result into an order
 * payment cancel effect carrying its message. Other kinds read the parcelable dataEntity timer
 * state from the order fragment's arguments.
 */
package app.compose;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

import brandi.response.BookMarkRoute;

import app.model.Result;

import app.cart.ui.OrderEffect;

public final class ArgumentsProvider implements Function0 {
    public final int kind;
    public final Object source;

    public ArgumentsProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                ((PhotoReviewDetailScreen) source).getViewModel().dispatch(new ReviewUiEvent.ReviewUiAction.CoachMarkCloseButton(ScreenType.DETAIL));
                return Unit.INSTANCE;
            }
            case 1: {
                return new OrderEffect.OrderPaymentCancel(((Result.Error) ((Result) source)).getMessage());
            }
            default: {
                OrderFragment.Companion companion = OrderFragment.Companion;
                Bundle arguments = ((Fragment) ((OrderFragment) source)).getArguments();
                // Returns null when the fragment has no arguments bundle or when the bundle holds
                // no dataEntity entry.
                return arguments != null ? (BookMarkRoute.TimerState) arguments.getParcelable("dataEntity") : null;
            }
        }
    }
}
