/*
 * Holds the arguments of one QuickMenuSection.renderBanner call so the call can be replayed as a
 * two-argument function. invoke casts the first argument to k_2, ignores the second, and forwards
 * the stored values.
 */
package app.productui;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.BannerData;

import app.status.ClickTracker;

import u0.e2_2;
import u0.k_2;

public final class BannerContentLambda implements Function2 {
    public final String title;
    public final l0_2 colors;
    public final String subtitle;
    public final ClickTracker content;
    public final BannerData state;
    public final int flags;

    public BannerContentLambda(String title, l0_2 colors,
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
        k_2 $composer = (k_2) o;
        // Sets the lowest bit of the stored flags before passing them through e2_2.a; for example,
        // flags 4 becomes 5, and 5 stays 5.
        int $changed = e2_2.a(flags | 1);
        QuickMenuSection.renderBanner(title, colors, subtitle, content, state, $composer, $changed);
        return Unit.INSTANCE;
    }
}
