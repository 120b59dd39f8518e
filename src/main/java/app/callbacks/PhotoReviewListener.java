/*
 * Implements the photo review images fragment's PhotoReviewCallback and holds that fragment; it
 * declares no methods of its own.
 */
package app.callbacks;

import kr.co.quavorix.brandi_app.app.page.product_frag.product.ProductPhotoReviewImagesFragment;

public final class PhotoReviewListener implements ProductPhotoReviewImagesFragment.PhotoReviewCallback {
    public final ProductPhotoReviewImagesFragment fragment;

    public PhotoReviewListener(ProductPhotoReviewImagesFragment fragment) {
        this.fragment = fragment;
    }
}
