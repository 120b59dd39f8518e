/*
 * Builds the Koin parameters for the exchange/refund detail screen from its fragment arguments, in
 * a fixed order: auth key, order detail data, seller data.
 */
package app.refund;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailFragment;

public final class ArgumentsFunction implements Function0<ParametersHolder> {
    public final ExchangeRefundDetailFragment fragment;

    public ArgumentsFunction(final ExchangeRefundDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ParametersHolder invoke() {
        final String string = this.fragment.requireArguments().getString("g_auth_key");
        Object authKey;
        // A missing g_auth_key becomes an empty string, so the first parameter is not null.
        if (string == null) {
            authKey = "";
        }
        else {
            authKey = string;
        }
        // requireArguments throws if the fragment has no arguments bundle; the two parcelables are
        // passed on as read and may be null.
        return ParametersHolderKt.parametersOf(authKey, this.fragment.requireArguments().getParcelable("orderDetailData"), this.fragment.requireArguments().getParcelable("sellerData"));
    }
}
