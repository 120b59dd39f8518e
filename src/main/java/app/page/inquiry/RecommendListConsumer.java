/*
 * Hands the data of a received product list to the fragment's detail controller as its recommended
 * products. A null response hands over null.
 */
package app.page.inquiry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.ProductListData;

public final class RecommendListConsumer implements Function1 {
    public final ProductDetailFragment viewModel;

    public RecommendListConsumer(ProductDetailFragment fragment) {
        this.viewModel = fragment;
    }

    @Override
    public final Object invoke(Object response) {
        ProductListData listData = (ProductListData)response;
        viewModel.getDetailController().setRecommendProductList(listData != null ? listData.data : null);
        return Unit.INSTANCE;
    }
}
