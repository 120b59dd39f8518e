/*
 * Passes the items of a received product section to the fragment's detail controller as its second
 * item section. A null response passes null in place of the items.
 */
package app.page.inquiry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import response.ProductSectionData;

public final class ProductItemSection2Consumer implements Function1 {
    public final ProductDetailFragment viewModel;

    public ProductItemSection2Consumer(ProductDetailFragment fragment) {
        this.viewModel = fragment;
    }

    @Override
    public final Object invoke(Object response) {
        ProductSectionData section = (ProductSectionData)response;
        viewModel.getDetailController().setProductItemDataSection2(section != null ? section.items : null);
        return Unit.INSTANCE;
    }
}
