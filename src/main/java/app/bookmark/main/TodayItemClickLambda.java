/*
 * Forwards the captured list state and the first argument, cast to k_2, to
 * MainBookmarkScreen.bindListEffects with the fixed e2_2.a(65). The second argument is unboxed but
 * not otherwise used.
 */
package app.bookmark.main;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen;

public final class TodayItemClickLambda implements Function2 {
    public final MainBookmarkScreen fragment;
    public final l0_2 state;

    public TodayItemClickLambda(MainBookmarkScreen mainBookmarkScreen, l0_2 listState, int flags) {
        this.fragment = mainBookmarkScreen;
        this.state = listState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ((Number)second).intValue();
        this.fragment.bindListEffects(this.state, ((k_2)first), e2_2.a(65));
        return Unit.INSTANCE;
    }
}
