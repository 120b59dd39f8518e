/*
 * Repeats one BannerSliderKt.BannerSlider call with a stored modifier, banner item list and
 * NavItem, using the Composer given to invoke.
 */
package app.category3;

import analytics.payback.NavItem;
import app.status.ClickTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class TabContentWrapper implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final vp.a_2 items;
    public final NavItem navItem;
    public final int changed;

    /**
     * The gd.s_2 argument is not stored and plays no part in later calls.
     */
    public TabContentWrapper(androidx.compose.ui.e_2 modifier, vp.a_2 items, gd.s_2 ignored, NavItem navItem, int i) {
        ClickTracker clickType = ClickTracker.NORMAL;
        this.modifier = modifier;
        this.items = items;
        this.navItem = navItem;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClickTracker clickType = ClickTracker.NORMAL;
        ((Integer) obj2).intValue();
        // The low bit of changed is forced on first, so changed 8 reaches e2_2.a as 9.
        int i = e2_2.a(this.changed | 1);
        BannerSliderKt.BannerSlider(this.modifier, this.items, this.navItem, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
