/*
 * Composable body that renders the home tabs' content. It passes the state captured at
 * construction and the current composer to the tabs' Content.
 */
package home;

import j0.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeTabs;

import u0.e2_2;

public final class TabContentLambda implements Function2 {
    public final HomeTabs tabs;
    public final n0_2 state;

    public TabContentLambda(HomeTabs tabs, n0_2 state, int changed) {
        this.tabs = tabs;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        int changed = e2_2.a(65);
        this.tabs.Content(state, composer, changed);
        return Unit.INSTANCE;
    }
}
