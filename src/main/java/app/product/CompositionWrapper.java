/*
 * Reruns ProductInfoScreen.showProductInfo for a captured seller as a two-argument composable
 * callback, taking the composer from the first argument.
 */
package app.product;

import data.response.SellerModels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;

public final class CompositionWrapper implements Function2 {

    public final SellerModels.SellerEntity seller;

    public final int changed;

    public CompositionWrapper(int i, SellerModels.SellerEntity sellerEntity) {
        this.seller = sellerEntity;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        // OR-ing 1 into the stored changed bits before ChangedFlags.update always sets the low
        // bit: for example, a stored 4 becomes 5, and 5 stays 5.
        ProductInfoScreen.showProductInfo(this.seller, composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
