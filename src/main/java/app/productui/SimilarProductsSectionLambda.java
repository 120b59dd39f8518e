/*
 * Stores every argument of SimilarProducts.SimilarProductsSection except the composer, and on
 * invoke replays that call with the first argument cast to k_2. Two integers are handled
 * differently: changed is adjusted before use, while flags is passed through unchanged as the
 * final argument.
 */
package app.productui;

import ui.scroll.b2_2;

import g0.l0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.payback.NavItem;

import app.product3.FooterContent;

import u0.e2_2;
import u0.k_2;

import rx.functions.fn.n_2;

public final class SimilarProductsSectionLambda implements Function2 {
    public final List items;
    public final b2_2 listState;
    public final l0_2 colors;
    public final String label;
    public final int padding;
    public final boolean enabled;
    public final String subtitle;
    public final FooterContent icon;
    public final n_2 content;
    public final NavItem action;
    public final String tag;
    public final int changed;
    public final int flags;

    /**
     * The parameter order matches the order of the forwarded arguments, so reordering either one
     * alone would mix up values of the same type, such as label, subtitle and tag.
     */
    public SimilarProductsSectionLambda(List items, b2_2 listState,
            l0_2 colors, String label,
            int padding, boolean enabled, String subtitle,
            FooterContent icon, n_2 content,
            NavItem action, String tag,
            int changed, int flags) {
        this.items = items;
        this.listState = listState;
        this.colors = colors;
        this.label = label;
        this.padding = padding;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.icon = icon;
        this.content = content;
        this.action = action;
        this.tag = tag;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        k_2 $composer = (k_2) o;
        // Only changed gets its lowest bit set, for example 8 becomes 9, before it goes through
        // e2_2.a. flags never changes.
        int $changed = e2_2.a(this.changed | 1);
        SimilarProducts.SimilarProductsSection(items, listState, colors, label, padding,
                enabled, subtitle, icon, content,
                action, tag, $composer, $changed, flags);
        return Unit.INSTANCE;
    }
}
