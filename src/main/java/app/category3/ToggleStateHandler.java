/*
 * Handles a Boolean change by writing it into the shared MutableState. Only when the new value is
 * true does it also send an impression banner event, built from the stored banner data, tracker,
 * screen name and navigation item. Setting the value to false updates the state without any
 * tracking.
 */
package app.category3;

import analytics.payback.NavItem;
import androidx.compose.runtime.MutableState;
import app.navigation.BannerEvent;
import brandi.response.BannerData;
import app.status.ClickTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateHandler implements Function1 {

    public final MutableState checkedState;
    public final BannerData viewModel;
    public final ClickTracker analytics;
    public final String screenName;
    public final NavItem navigator;

    public ToggleStateHandler(MutableState checkedState, BannerData viewModel,
                              ClickTracker analytics, String screenName,
                              NavItem navigator) {
        this.checkedState = checkedState;
        this.viewModel = viewModel;
        this.analytics = analytics;
        this.screenName = screenName;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object checked) {
        boolean boolValue = ((Boolean) checked).booleanValue();
        checkedState.setValue(boolValue);
        if (boolValue) {
            // Each impression is sent with a count of 1 and a fixed label string. Every call with
            // true sends one event, including repeated trues.
            Integer imp = 1;
            new BannerEvent.SendImpressionBannerEvent(viewModel, analytics,
                    imp, "노출", screenName, navigator).track();
        }
        return Unit.INSTANCE;
    }
}
