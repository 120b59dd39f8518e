/*
 * One-argument callback whose kind selects the owner and the action. Kind 0 either opens review
 * writing or shows a dialog explaining why it is not allowed. Kind 1 returns the owner's cart
 * coupon data. Every other kind stores max coupon data on an order fragment's controller and then
 * redraws that fragment's coupon UI.
 */
package app.page.review;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

import cart.CartCouponData;
import app.consent2.DialogBuilder;
import app.navigation.NavigationEvent;
import app.ui.action2.CouponShopEventHandler;

import brandi.response.OrdersCouponsData;
import brandi.response.ReviewIsAvailableData;
import brandi.response.ReviewWriteData;

public final class OrderCouponLambda implements Function1 {
    public final int kind;
    public final Object owner;

    public OrderCouponLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ReviewWriteFragment fragment = (ReviewWriteFragment) owner;
                // The pair's first element carries availability and its reason; the second is the
                // review to write.
                Pair<ReviewIsAvailableData.DataBean, ? extends ReviewWriteData> pair = (Pair<ReviewIsAvailableData.DataBean, ReviewWriteData>) arg;
                ReviewIsAvailableData.DataBean data = pair.getFirst();
                // isAvailable decides the path: true navigates with the pair's second element, and
                // false shows a confirm dialog built from availableReason.
                if (data.isAvailable) {
                    ReviewWriteData writableReview = pair.getSecond();
                    new NavigationEvent.ReviewWriteEvent(writableReview).navigate();
                } else {
                    // availableReason, its title and its text may each be null. Any missing piece
                    // becomes an empty string, so the dialog always gets a non-null title and
                    // message.
                    ReviewIsAvailableData.DataBean.AvailableReasonDataBean reason = data.availableReason;
                    String title = reason != null ? reason.title : null;
                    if (title == null) {
                        title = "";
                    }
                    String message = reason != null ? reason.text : null;
                    if (message == null) {
                        message = "";
                    }
                    // The dialog is shown on the fragment, with the resolved title and message as
                    // the first two parameters.
                    DialogBuilder.LoginDialogEvents.show(fragment,
                            new DialogBuilder.ConfirmDialogParams(title, message, null, "\ud655\uc778", null, false, null, null, null, null),
                            new CouponShopEventHandler(2));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CartCouponData cartCouponData = (CartCouponData) owner;
                CartCouponData couponData = (CartCouponData) arg;
                return cartCouponData;
            }
            default: {
                OrderFragment orderFragment = (OrderFragment) owner;
                OrdersCouponsData.DataBean maxCoupon = (OrdersCouponsData.DataBean) arg;
                OrderFragment.Companion companion = OrderFragment.Companion;
                // The coupon data is stored on the controller before updateCouponUi is called.
                orderFragment.getOrderController().setApiMaxCouponsData(maxCoupon);
                orderFragment.updateCouponUi();
                return Unit.INSTANCE;
            }
        }
    }
}
