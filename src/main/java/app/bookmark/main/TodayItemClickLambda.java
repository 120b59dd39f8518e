package app.bookmark.main;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen;

/**
 * Forwards to MainBookmarkScreen.bindListEffects with the captured LazyListState and the constant
 * RecomposeScopeImplKt.updateChangedFlags(65). The first argument must be a Composer and the second a Number.
 */
public final class TodayItemClickLambda implements Function2 {
    public final MainBookmarkScreen fragment;
    public final LazyListState state;

    public TodayItemClickLambda(MainBookmarkScreen mainBookmarkScreen, LazyListState listState, int flags) {
        this.fragment = mainBookmarkScreen;
        this.state = listState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ((Number)second).intValue();
        this.fragment.bindListEffects(this.state, ((Composer)first), RecomposeScopeImplKt.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
