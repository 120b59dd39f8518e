/*
 * Builds the parameters for a pending-mileage screen from the fragment's arguments when invoked.
 * It passes the int under pendingMileage first, then the parcelable list under pendingMileages.
 */
package app.payback.pending;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.payback.mileage.pending_mileage.PbPendingMileagesFragment;

import org.koin.core.parameter.ParametersHolderKt;

public final class PendingMileageArgsProvider implements Function0 {

    public final PbPendingMileagesFragment fragment;

    public PendingMileageArgsProvider(PbPendingMileagesFragment pbPendingMileagesFragment) {
        this.fragment = pbPendingMileagesFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireArguments throws if the fragment has no arguments bundle, so this must run after
        // the arguments are set.
        return ParametersHolderKt.parametersOf(fragment.requireArguments().getInt("pendingMileage"), fragment.requireArguments().getParcelableArrayList("pendingMileages"));
    }
}
