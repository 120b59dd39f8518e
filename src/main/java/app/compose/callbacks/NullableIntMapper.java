/*
 * Maps any Integer argument to the totalCount of the captured data bean, or to null when no bean
 * was captured. The argument is only cast, so a non-Integer throws ClassCastException.
 */
package app.compose.callbacks;

import brandi.response.PbSellerInfoMainData;

import kotlin.jvm.functions.Function1;

public final class NullableIntMapper implements Function1 {
    public final PbSellerInfoMainData.DataBean data;

    public NullableIntMapper(PbSellerInfoMainData.DataBean dataBean) {
        this.data = dataBean;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        PbSellerInfoMainData.DataBean dataBean = this.data;
        if (dataBean != null) {
            return dataBean.totalCount;
        }
        return null;
    }
}
