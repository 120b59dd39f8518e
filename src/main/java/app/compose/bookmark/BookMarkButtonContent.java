/*
 * Holds every argument of one ProductBookMarkButton call so the call can be replayed with a new
 * composer during recomposition. The constructor takes the values in call order, and invoke passes
 * them back unchanged, followed by the composer and the flag words. Only the composer comes from
 * the caller; the second invoke argument is cast to Integer and otherwise ignored.
 */
package app.compose.bookmark;

import analytics.payback.NavItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import brandi.response.ProductListData;

import f0.i1_2;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rx.functions.fn.n_2;

public final class BookMarkButtonContent implements Function2 {
    public final String source;
    public final ProductListData.ProductDataBean productDataBean;
    public final Modifier modifier;
    public final String section;
    public final boolean enabled;
    public final int changed1;
    public final Function1 onBookmarkChanged;
    public final int defaults;
    public final n_2 content;
    public final int size;
    public final String label;
    public final i1_2 buttonStyle;
    public final int changed;
    public final NavItem navItem;
    public final l0_2 listState;

    public BookMarkButtonContent(ProductListData.ProductDataBean productDataBean, Modifier modifier, i1_2 buttonStyle, int size, String label, NavItem navItem, Function1 onBookmarkChanged, boolean enabled, String source, l0_2 listState, n_2 content, String section, int changed, int changed1, int defaults) {
        this.productDataBean = productDataBean;
        this.modifier = modifier;
        this.buttonStyle = buttonStyle;
        this.size = size;
        this.label = label;
        this.navItem = navItem;
        this.onBookmarkChanged = onBookmarkChanged;
        this.enabled = enabled;
        this.source = source;
        this.listState = listState;
        this.content = content;
        this.section = section;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Only the first flag word gets its lowest bit set before updateChangedFlags. The second
        // goes through updateChangedFlags as stored, and defaults is passed exactly as captured,
        // so the button sees the same default mask it was first called with.
        ProductBookMarkButtonKt.ProductBookMarkButton(this.productDataBean, this.modifier, this.buttonStyle, this.size, this.label, this.navItem, this.onBookmarkChanged, this.enabled, this.source, this.listState, this.content, this.section, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
