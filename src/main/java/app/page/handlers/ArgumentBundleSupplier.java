/*
 * One callback class serves two uses, chosen by the kind given at construction. Kind 0 reads a
 * parcelable from a size-selection fragment's arguments and wraps it as injection parameters. Any
 * other kind runs a captured delivery-info reference and returns Unit.
 */
package app.page.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import app.collections.ArgsUtil;
import app.refund2.OpenDeliveryInfoRef;

public final class ArgumentBundleSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ArgumentBundleSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // target must match kind: kind 0 needs a SizeSelectionFragment and every other value an
        // OpenDeliveryInfoRef, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                SizeSelectionFragment fragment = (SizeSelectionFragment) target;
                // requireArguments throws if the fragment has no arguments. If the key is absent,
                // the single-element list holds null.
                Object[] args = {fragment.requireArguments().getParcelable("reviewAdditionalInfoData")};
                return new ParametersHolder(ArgsUtil.toMutableList(args));
            }
            default: {
                OpenDeliveryInfoRef ref = (OpenDeliveryInfoRef) target;
                ref.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
