/*
 * Captures every argument of SimilarProducts.SimilarProductsList except the composer and the
 * changed flags. This lets the call be rerun as a two-argument function whose first argument is
 * cast to k_2 and whose second is ignored.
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

public final class SimilarProductsListLambda implements Function2 {
    public final List items;
    public final b2_2 listState;
    public final l0_2 colors;
    public final String label;
    public final FooterContent action;
    public final n_2 content;
    public final NavItem icon;
    public final String tag;
    /**
     * This is the flags value from the original call. invoke sets its lowest bit and does not pass
     * it on raw.
     */
    public final int changed;

    public SimilarProductsListLambda(List items,
            b2_2 listState, l0_2 colors,
            String label, FooterContent action, n_2 content,
            NavItem icon, String tag, int changed) {
        this.items = items;
        this.listState = listState;
        this.colors = colors;
        this.label = label;
        this.action = action;
        this.content = content;
        this.icon = icon;
        this.tag = tag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        k_2 $composer = (k_2) o;
        // For example, a changed value of 6 becomes 7 before going through e2_2.a. A value of 7
        // stays 7.
        int $changed = e2_2.a(this.changed | 1);
        SimilarProducts.SimilarProductsList(items, listState, colors, label, action, content, icon, tag, $composer, $changed);
        return Unit.INSTANCE;
    }
}
