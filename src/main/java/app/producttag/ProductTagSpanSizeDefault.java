/*
 * Span-size callback that passes its three ints unchanged to ProductTagListController.singleSpan
 * and returns that result.
 */
package app.producttag;

import com.airbnb.epoxy.q_2;

import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListController;

public final class ProductTagSpanSizeDefault implements q_2.b_2 {
    @Override // com.airbnb.epoxy.q_2.b_2
    public final int b(int i, int i2, int i3) {
        return ProductTagListController.singleSpan(i, i2, i3);
    }
}
