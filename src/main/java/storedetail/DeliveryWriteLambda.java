/*
 * A one-argument callback with two behaviours chosen by type. Type 0 replaces the previous Integer
 * with the captured bean's totalCount, or with null when the bean is null. Any other type ignores
 * the address argument and tells the captured DeliveryWriteFragment to update its address view.
 */
package storedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

import brandi.response.ProductListDataWithTotalCount;

public final class DeliveryWriteLambda implements Function1 {
    public final int type;
    public final Object data;

    public DeliveryWriteLambda(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch(this.type) {
            case 0: {
                ProductListDataWithTotalCount.ProductListDataBean productListDataBean = (ProductListDataWithTotalCount.ProductListDataBean)this.data;
                Integer previous = (Integer)arg;
                // The previous value is not read; for example, a previous 5 with a bean whose
                // totalCount is 12 gives 12.
                return productListDataBean == null ? null : Integer.valueOf(productListDataBean.totalCount);
            }
            default: {
                DeliveryWriteFragment deliveryWriteFragment = (DeliveryWriteFragment)this.data;
                // The argument is only cast, so a non-address argument throws ClassCastException
                // before the view update.
                GuestDeliveryAddressesDataTable address = (GuestDeliveryAddressesDataTable)arg;
                deliveryWriteFragment.updateAddressView();
                return Unit.INSTANCE;
            }
        }
    }
}
