/*
 * Handles a Boolean change by storing the new value in the held state. Only when the value is true
 * does it also send a banner impression event for the held BannerData and NavItem.
 */
package app.compose.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.payback.NavItem;
import brandi.response.BannerData;
import app.status.ClickTracker;
import tracking.BannerEvents;
import u0.g1_2;

public final class BooleanToggleLambda implements Function1 {
    public final g1_2 state;
    public final BannerData store;
    public final NavItem navigator;

    public BooleanToggleLambda(g1_2 state, BannerData store, NavItem navigator) {
        this.state = state;
        this.store = store;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // Unboxing throws NullPointerException on a null argument, before the state is updated.
        boolean z = value;
        state.setValue(value);
        if (z) {
            new BannerEvents.SendImpressionBannerEvent(
                    store,
                    ClickTracker.BELT,
                    1,
                    "노출",
                    "띠 배너",
                    navigator
            ).track();
        }
        return Unit.INSTANCE;
    }
}
