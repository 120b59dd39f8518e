/*
 * Maps a successful Result to list data, with the mapping set by type. Type 0 returns the inner
 * data of a CouponShopOrdersDetailData payload, or null when the payload is null. Any other type
 * returns the product list of a ProductListData payload. Both branches ignore their argument and
 * cast the held result to Result.Success, so the mapper has to be built from a success result.
 */
package app.data.mapping;

import kotlin.jvm.functions.Function1;

import app.model.Result;

import brandi.response.CouponShopOrdersDetailData;
import brandi.response.ProductListData;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ProductListMapper implements Function1 {
    public final int type;
    public final Result result;

    public ProductListMapper(Result result, int type) {
        this.type = type;
        this.result = result;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch(this.type) {
            case 0: {
                CouponShopOrdersDetailData.DataBean dataBean = (CouponShopOrdersDetailData.DataBean)arg;
                // A Result that is not a Success throws ClassCastException here.
                CouponShopOrdersDetailData detailData = (CouponShopOrdersDetailData)((Result.Success)this.result).data;
                return detailData != null ? detailData.data : null;
            }
            default: {
                List previous = (List)arg;
                // The previous list is replaced, not merged; for example, a previous list of 20
                // and a payload of 10 products gives those 10.
                ProductListData productListData = (ProductListData)((Result.Success)this.result).data;
                if(productListData != null) {
                    List products = productListData.data;
                    if(products != null) {
                        return products;
                    }
                }
                // A null payload or a null product list both yield the shared CollectionsKt.emptyList() list, so this
                // branch never returns null.
                List empty = CollectionsKt.emptyList();
                return empty;
            }
        }
    }
}
