/*
 * A no-argument callback with two behaviours chosen by type. Type 0 builds Koin parameters from
 * the fragment's arguments, namely the seller id string and the isNewProductEnter flag. Any other
 * type calls an optional Function0 and returns Unit.
 */
package storedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.store_detail_frag.StoreDetailFragment;

import org.koin.core.parameter.ParametersHolderKt;

public final class StoreDetailLambda implements Function0 {
    public final int type;
    public final Object target;

    public StoreDetailLambda(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.type) {
            case 0: {
                StoreDetailFragment storeDetailFragment = (StoreDetailFragment)this.target;
                // requireArguments() throws when the fragment has no arguments. A missing sellerId
                // becomes an empty string, and a missing isNewProductEnter defaults to false.
                String sellerId = storeDetailFragment.requireArguments().getString("sellerId");
                if(sellerId == null) {
                    sellerId = "";
                }
                return ParametersHolderKt.parametersOf(sellerId, storeDetailFragment.requireArguments().getBoolean("isNewProductEnter", false));
            }
            default: {
                Function0 callback = (Function0)this.target;
                // A null callback makes this branch a no-op.
                if(callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
