/*
 * Reads the storeType string from a photo review images fragment's arguments each time it is
 * invoked, so the result reflects the arguments at call time, not at construction.
 */
package app.callbacks;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_frag.product.ProductPhotoReviewImagesFragment;

public final class StoreTypeReader implements Function0 {
    public final ProductPhotoReviewImagesFragment fragment;

    public StoreTypeReader(ProductPhotoReviewImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ProductPhotoReviewImagesFragment.Companion companion = ProductPhotoReviewImagesFragment.companion;
        BaseBundle arguments = fragment.getArguments();
        // Missing arguments or a missing storeType entry give null.
        if (arguments != null) {
            return arguments.getString("storeType");
        }
        return null;
    }
}
