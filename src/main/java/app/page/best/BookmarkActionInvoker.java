/*
 * Routes a two-argument composable callback to a content-rendering method on one of two screens,
 * picked by the kind fixed at construction. The stored state, typed j1_2, is cast to the scope
 * type the chosen screen takes, and the composer is forwarded with e2_2.a(65); the result is
 * always Unit.
 */
package app.page.best;

import app.base.ui.BaseComposeScreen;
import c0.j1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerScreen;
import u0.e2_2;
import u0.k_2;

public final class BookmarkActionInvoker implements Function2 {
    public final int kind;
    public final BaseComposeScreen $this_BaseBottomVisibleView;
    /**
     * Held as j1_2 but cast per kind inside invoke, so it must also be an instance of the scope
     * type that kind needs.
     */
    public final j1_2 $state;

    /**
     * Only i2 is kept as the kind; i is not used.
     */
    public BookmarkActionInvoker(BaseComposeScreen screen, j1_2 state, int i, int i2) {
        this.kind = i2;
        this.$this_BaseBottomVisibleView = screen;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        j1_2 obj3 = this.$state;
        BaseComposeScreen obj4 = this.$this_BaseBottomVisibleView;
        // Kind 0 needs a CategoryPage with a g0.l0_2 state. Any other kind needs a
        // ZenvaTraPagerScreen with a j0.n0_2 state, or the cast throws.
        switch (i) {
            case 0:
                CategoryPage categoryPage = (CategoryPage) obj4;
                g0.l0_2 scope = (g0.l0_2) obj3;
                // The second argument is unboxed only as a type check; its value does not reach
                // either render call, and a null throws NullPointerException.
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                categoryPage.renderEmptyView(scope, composer, e2_2.a(65));
                return Unit.INSTANCE;
            default:
                ZenvaTraPagerScreen zenvaTraPagerScreen = (ZenvaTraPagerScreen) obj4;
                j0.n0_2 scope2 = (j0.n0_2) obj3;
                k_2 composer2 = (k_2) obj;
                ((Integer) obj2).intValue();
                zenvaTraPagerScreen.CreateContent(scope2, composer2, e2_2.a(65));
                return Unit.INSTANCE;
        }
    }
}
