/*
 * Records a store view event for the captured seller, then navigates to the splash screen for that
 * seller number. Tracking runs first, so it is recorded even if navigation throws.
 */
package app.compose.callbacks;

import analytics.payback.PaybackEvent;
import brandi.response.PbSellerInfoMainData;
import app.navigation.PbNavigationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackAndOpenAction implements Function0 {
    public final PayBackMainStoreListScreen this$0;
    public final PbSellerInfoMainData.SellerBean $seller;

    public TrackAndOpenAction(PayBackMainStoreListScreen payBackMainStoreListScreen, PbSellerInfoMainData.SellerBean sellerBean) {
        this.this$0 = payBackMainStoreListScreen;
        this.$seller = sellerBean;
    }

    @Override
    public final Object invoke() {
        PbSellerInfoMainData.SellerBean seller = this.$seller;
        this.this$0.tracker.eventTracker.track(new PaybackEvent.StoreView(seller.sellerNo));
        new PbNavigationEvent.PbSplashEvent(seller.sellerNo).navigate();
        return Unit.INSTANCE;
    }
}
