/*
 * Zero-argument callback that selects by kind. Kind 0 reads the storeType string from a
 * ReviewEvents fragment's arguments. Kind 1 wraps an error result's message in an order payment
 * cancel effect. Other kinds read the simpleList parcelable list from the order fragment's
 * arguments.
 */
package app.compose;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

import app.model.Result;

import app.cart.ui.OrderEffect;

public final class BundleValueProvider implements Function0 {
    public final int kind;
    public final Object source;

    public BundleValueProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                ReviewEvents.Companion companion = ReviewEvents.Companion;
                Bundle arguments = ((Fragment) ((ReviewEvents) source)).getArguments();
                // The result is null either when the arguments bundle is missing or when it has no
                // storeType entry, so callers must handle both.
                return arguments != null ? arguments.getString("storeType") : null;
            }
            case 1: {
                return new OrderEffect.OrderPaymentCancel(((Result.Error) ((Result) source)).getMessage());
            }
            default: {
                OrderFragment.Companion companion = OrderFragment.Companion;
                Bundle arguments = ((Fragment) ((OrderFragment) source)).getArguments();
                return arguments != null ? arguments.getParcelableArrayList("simpleList") : null;
            }
        }
    }
}
