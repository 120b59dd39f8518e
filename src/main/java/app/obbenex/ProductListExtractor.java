/*
 * Mapping function that returns the captured bean's bookmarkedSellerList. The incoming value is
 * only cast to List, so a non-list argument throws ClassCastException, and the list's contents
 * play no part in the result.
 */
package app.obbenex;

import java.util.List;

import kotlin.jvm.functions.Function1;

import brandi.response.BookmarkedAndRecommendedSellersBean;

public final class ProductListExtractor implements Function1 {
    public final BookmarkedAndRecommendedSellersBean state;

    public ProductListExtractor(BookmarkedAndRecommendedSellersBean bookmarkedAndRecommendedSellersBean) {
        this.state = bookmarkedAndRecommendedSellersBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List it = (List) obj;
        return this.state.bookmarkedSellerList;
    }
}
