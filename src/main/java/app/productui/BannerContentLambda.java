package app.productui;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.BannerData;

import app.status.ClickTracker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BannerContentLambda implements Function2 {
    public final String title;
    public final LazyListState colors;
    public final String subtitle;
    public final ClickTracker content;
    public final BannerData state;
    public final int flags;

    public BannerContentLambda(String title, LazyListState colors,
            String subtitle, ClickTracker content, BannerData state,
            int flags) {
        this.title = title;
        this.colors = colors;
        this.subtitle = subtitle;
        this.content = content;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be a Composer, and the second argument is ignored.
        Composer $composer = (Composer) o;
        // Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags; for example flags 4 becomes 5, and other bits pass through
        // unchanged.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        QuickMenuSection.renderBanner(title, colors, subtitle, content, state, $composer, $changed);
        return Unit.INSTANCE;
    }
}
