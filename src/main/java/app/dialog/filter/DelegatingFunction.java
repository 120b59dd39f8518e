/*
 * One function class that serves three unrelated callbacks, picked by the mode fixed at
 * construction. The target holds the object each branch needs, and value is the callback argument.
 * Mode 0 reads the product list out of a success result. Mode 1 pushes a coupon and the total
 * count into a fragment's controller. Every other mode registers an item callback on an order
 * controller.
 */
package app.dialog.filter;

import app.model.Result;
import brandi.response.CouponModels;
import brandi.response.ProductListDataWithTotalCount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment;

public final class DelegatingFunction implements Function1 {
    public final Object target;
    public final int mode;

    public DelegatingFunction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final Object invoke(Object value) {
        Object output;
        switch (this.mode) {
            case 0:
                // The target must be a Result.Success here, because any other Result throws
                // ClassCastException at the cast below. The item is cast but never read, so the
                // output depends on the target alone.
                Result result = (Result)this.target;
                ProductListDataWithTotalCount.DataBean item = (ProductListDataWithTotalCount.DataBean)value;
                ProductListDataWithTotalCount listData = (ProductListDataWithTotalCount)((Result.Success)result).data;
                // A success that holds null data yields null instead of throwing.
                output = listData != null ? listData.data : null;
                break;
            case 1:
                CouponAvailableProductFragment fragment = (CouponAvailableProductFragment)this.target;
                CouponModels.Coupon coupon = (CouponModels.Coupon)value;
                fragment.getController().setCouponData(coupon, fragment.getViewModel().getTotalCount());
                return Unit.INSTANCE;
            // Any mode other than 0 or 1, negative values included, lands here.
            default:
                OrderController controller = (OrderController)this.target;
                OrderController.EpoxyItemCallback callback = (OrderController.EpoxyItemCallback)value;
                OrderController.registerPersonalClearanceCallback(controller, callback); output = Unit.INSTANCE;
        }

        return output;
    }
}
