package storedetail;

import java.util.List;

import kotlin.jvm.functions.Function1;

import brandi.response.SellerProductsWithCategoryData;
import kotlin.collections.CollectionsKt;

/**
 * A null DataBean and a null bestProducts both give the shared CollectionsKt.emptyList() list, so this never returns
 * null. The argument must be a List or null.
 */
public final class ItemListSelectorLambda implements Function1 {
    public final SellerProductsWithCategoryData.DataBean this$0;

    public ItemListSelectorLambda(SellerProductsWithCategoryData.DataBean dataBean) {
        this.this$0 = dataBean;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        List result;
        List previous = (List)arg;
        SellerProductsWithCategoryData.DataBean dataBean = this.this$0;
        if(dataBean == null) {
            result = CollectionsKt.emptyList();
        }
        else {
            List bestProducts = dataBean.bestProducts;
            result = bestProducts == null ? CollectionsKt.emptyList() : bestProducts;
        }
        return result;
    }
}
