/*
 * Click handler for one mileage entry. It navigates with a PbSplashEvent for the entry's seller
 * number only when both the order number and the seller number are non-null; otherwise it does
 * nothing and returns Unit.
 */
package app.compose2;

import app.navigation.PbNavigationEvent;

import brandi.response.UsersMileageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDataAction implements Function0 {
    public final UsersMileageData.MileagesBean data;

    public ClickDataAction(UsersMileageData.MileagesBean data) {
        this.data = data;
    }

    @Override
    public Object invoke() {
        UsersMileageData.MileagesBean data = this.data;
        if (data.getOrderNo() != null) {
            String sellerNo = data.getSellerNo();
            if (sellerNo != null) {
                new PbNavigationEvent.PbSplashEvent(sellerNo).navigate();
            }
        }
        return Unit.INSTANCE;
    }
}
