/*
 * Turns a captured successful Result into one value, chosen by kind. Kind 0 reads the bookmarked
 * product count, and any other kind reads the meta of a pay-back sellers response. The call's
 * argument is ignored, so the value depends only on the Result given at construction.
 */
package app.bookmark.ui;

import kotlin.jvm.functions.Function1;

import app.model.Result;

import brandi.response.ProductBookMarkListData;

import brandi.response.PayBackSellersResponse;

public final class CountValueLambda implements Function1 {
    public final int kind;
    public final Result result;

    public CountValueLambda(Result result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Casts result to Result.Success, so any other Result subtype throws
                    // ClassCastException here.
                    ProductBookMarkListData listData = (ProductBookMarkListData) ((Result.Success) this.result).data;
                    ProductBookMarkListData.DataBean dataBean;
                    int productCount;
                    // A null list or null inner data yields 0 rather than failing.
                    if (listData != null && (dataBean = listData.data) != null) {
                        productCount = dataBean.productCount;
                    } else {
                        productCount = 0;
                    }
                    return productCount;
                }
            default:
                {
                    // Here a null response yields null instead of a default.
                    PayBackSellersResponse response = (PayBackSellersResponse) ((Result.Success) this.result).data;
                    return response != null ? response.meta : null;
                }
        }
    }
}
