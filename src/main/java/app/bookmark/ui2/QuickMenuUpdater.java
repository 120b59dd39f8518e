package app.bookmark.ui2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerScreen;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Each invoke calls CreateBody on the stored screen with the scope captured at construction and
 * the composer passed in.
 */
public final class QuickMenuUpdater implements Function2 {
    public final ZenvaTraPagerScreen store;
    public final PagerState scope;

    public QuickMenuUpdater(ZenvaTraPagerScreen zenvaTraPagerScreen, PagerState scope, int i) {
        this.store = zenvaTraPagerScreen;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.store.CreateBody(scope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
