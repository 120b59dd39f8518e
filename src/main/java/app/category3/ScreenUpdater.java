/*
 * Redraws BannerContentKt.BannerSection from the stored title, list state, banner data, screen
 * name, navigation item and click tracker, using the composer given to invoke. It returns Unit so
 * it can be called as a Kotlin two-argument lambda.
 */
package app.category3;

import analytics.payback.NavItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import brandi.response.BannerData;
import app.status.ClickTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;

public final class ScreenUpdater implements Function2 {
    public final String title;
    public final LazyListState scrollState;
    public final BannerData viewModel;
    public final String screenName;
    public final NavItem navigator;
    public final ClickTracker analytics;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenUpdater(String title, LazyListState scrollState,
                         BannerData viewModel, String screenName,
                         NavItem navigator, ClickTracker analytics,
                         int changedFlags, int defaultFlags) {
        this.title = title;
        this.scrollState = scrollState;
        this.viewModel = viewModel;
        this.screenName = screenName;
        this.navigator = navigator;
        this.analytics = analytics;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object other) {
        // Both arguments are cast before use, so a first argument that is not a Composer, or a
        // second that is not a Number, throws ClassCastException.
        Composer comp = (Composer) composer;
        ((Number) other).intValue();
        // Only changedFlags is adjusted, by setting bit 0 and then applying updateChangedFlags;
        // defaultFlags reaches BannerSection unchanged.
        int revisedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        BannerContentKt.BannerSection(title, scrollState, viewModel, screenName,
                navigator, analytics, comp, revisedChanged, defaultFlags);
        return Unit.INSTANCE;
    }

}
