/*
 * Lifecycle observer for the order fragment that ignores the emitted value and reads the view
 * model's current order sheet instead. When a ship address is present, it shows a confirm dialog
 * saying the delivery address is invalid and must be edited. The dialog has confirm and cancel
 * buttons. An ExchangeScreenBuilder built from the fragment, the address and the order sheet is
 * passed as the dialog's third argument.
 */
package app.order2;

import androidx.lifecycle.Observer;

import app.consent2.DialogBuilder;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

import app.refund2.ExchangeScreenBuilder;

import brandi.response.DeliveryBeans;

public final class OrderDeliveryObserver implements Observer {
    public final OrderFragment orderFragment;

    public OrderDeliveryObserver(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DeliveryBeans.DataEntity.ShipAddressBean shipAddress;
        OrderFragment.Companion companion = OrderFragment.Companion;
        OrderFragment orderFragment = this.orderFragment;
        // getValue() returns null while the order sheet LiveData holds no value, which the check
        // below handles.
        DeliveryBeans.DataEntity orderSheet = orderFragment.getViewModel().getOrderSheet().getValue();
        // Shows the dialog only when both the data entity and its ship address are non-null;
        // otherwise the change is ignored.
        if (orderSheet != null && (shipAddress = orderSheet.shipAddress) != null) {
            DialogBuilder.LoginDialogEvents.show(orderFragment, new DialogBuilder.ConfirmDialogParams("알림", "유효하지 않은 배송지 정보입니다\n배송지를 수정해주세요", null, "확인", "취소", false, null, null, null, null), new ExchangeScreenBuilder(orderFragment, shipAddress, orderSheet, 1));
        }
    }
}
