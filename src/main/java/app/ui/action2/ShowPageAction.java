/*
 * A no-argument action for a coupon shop screen. It sends the NoCountFirst page event to the main
 * view model, then records a PaybackHomeTap analytics event through the screen's tracker, and
 * returns Unit.
 */
package app.ui.action2;

import analytics.payback.PaybackEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.PageEvent;

public final class ShowPageAction implements Function0 {
    public final MainViewModel mainViewModel;
    public final CouponShopMainScreen screen;

    public ShowPageAction(MainViewModel mainViewModel, CouponShopMainScreen couponShopMainScreen) {
        this.mainViewModel = mainViewModel;
        this.screen = couponShopMainScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PageEvent.CountEvent.NoCountFirst noCountFirst = PageEvent.CountEvent.NoCountFirst.INSTANCE;
        // The view model event is sent before tracking, so if sendEvent throws, the tap is not
        // tracked.
        this.mainViewModel.sendEvent(noCountFirst);
        this.screen.getTracker().eventTracker.track(PaybackEvent.PaybackHomeTap.INSTANCE);
        return Unit.INSTANCE;
    }
}
