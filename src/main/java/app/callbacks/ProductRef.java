/*
 * Holds one reference to a photo review images screen, set once at construction.
 */
package app.callbacks;

import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesScreen;

public final class ProductRef {
    public final PhotoReviewImagesScreen product;

    public ProductRef(PhotoReviewImagesScreen product) {
        this.product = product;
    }
}
