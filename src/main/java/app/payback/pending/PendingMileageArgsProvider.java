package app.payback.pending;

import androidx.fragment.app.t_2;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.payback.mileage.pending_mileage.PbPendingMileagesFragment;

import ie.a_2;

/**
 * Builds the screen's arguments from the fragment bundle each time it is invoked.
 */
public final class PendingMileageArgsProvider implements Function0 {

    public final PbPendingMileagesFragment fragment;

    public PendingMileageArgsProvider(PbPendingMileagesFragment pbPendingMileagesFragment) {
        this.fragment = pbPendingMileagesFragment;
    }

    @Override
    public final Object invoke() {
        t_2 fragment = this.fragment;
        // requireArguments throws if the fragment has no arguments. A missing int key yields 0,
        // and a missing list key yields null.
        return a_2.a(fragment.requireArguments().getInt("pendingMileage"), fragment.requireArguments().getParcelableArrayList("pendingMileages"));
    }
}
