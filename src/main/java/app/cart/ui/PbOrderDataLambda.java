/*
 * Supplies Koin parameters for a payback order fragment, read from the fragment's own arguments:
 * the parcelable under prodDataBean first, then the int under qty.
 */
package app.cart.ui;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.payback.order.PbOrderFragment;

public final class PbOrderDataLambda implements Function0<ParametersHolder> {
    public final PbOrderFragment fragment;

    public PbOrderDataLambda(PbOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ParametersHolder invoke() {
        PbOrderFragment fragment = this.fragment;
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // and getInt yields 0 when qty is absent.
        return ParametersHolderKt.parametersOf(fragment.requireArguments().getParcelable("prodDataBean"), fragment.requireArguments().getInt("qty"));
    }
}
