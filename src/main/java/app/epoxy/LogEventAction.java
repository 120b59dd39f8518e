/*
 * Click action for an event coupon item that records a banner-link analytics event. The link-type
 * name comes from the event product's code, and the product name and event id come from the coupon
 * model's body. A GoToBannerLinkEvent is built from these values and tracked, and the function
 * returns Unit so it can serve as a Kotlin callback.
 */
package app.epoxy;

import analytics.payback.PaybackComponent;

import app.navigation.BannerEvent;

import app.ui.LinkTypes;

import brandi.response.CouponItemModel;
import brandi.response.CouponItemModel.EventBody.EventProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.Lazy;

public final class LogEventAction implements Function0 {
    public final EventProduct orderInfo;
    public final CouponItem presenter;
    public final CouponItemModel order;

    public LogEventAction(EventProduct eventProduct, CouponItem couponItem, CouponItemModel couponItemModel) {
        this.orderInfo = eventProduct;
        this.presenter = couponItem;
        this.order = couponItemModel;
    }

    @Override
    public final Object invoke() {
        EventProduct eventProduct = this.orderInfo;
        String str = eventProduct.code;
        if (StringsKt.equals(str, "PP", true)) {
            ((PaybackComponent) ((Lazy) this.presenter.lazyService).getValue()).appsFlyerTracker.getClass();
        }
        // An unknown or null code gives no link type, and the event then goes out with an empty
        // name instead of null.
        LinkTypes.Type linkType = LinkTypes.fromValue(str);
        str = linkType != null ? linkType.name() : "";
        // This is the body's product, not orderInfo; when it is null the event carries a null
        // product name.
        EventProduct bodyProduct = this.order.body.product;
        new BannerEvent.GoToBannerLinkEvent(str, bodyProduct != null ? bodyProduct.name : null, null, null, this.order.body.eventId).track();
        return Unit.INSTANCE;
    }
}
