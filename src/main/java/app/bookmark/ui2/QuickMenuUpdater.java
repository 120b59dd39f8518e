/*
 * Function2 that takes a composer as its first argument and calls CreateBody on the stored
 * ZenvaTraPagerScreen, passing the stored n0_2 scope and the value of e2_2.a(65) as flags, then
 * returns Unit.
 */
package app.bookmark.ui2;

import j0.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerScreen;

import u0.e2_2;
import u0.k_2;

public final class QuickMenuUpdater implements Function2 {
    public final ZenvaTraPagerScreen store;
    public final n0_2 scope;

    public QuickMenuUpdater(ZenvaTraPagerScreen zenvaTraPagerScreen, n0_2 scope, int i) {
        this.store = zenvaTraPagerScreen;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = e2_2.a(65);
        this.store.CreateBody(scope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
