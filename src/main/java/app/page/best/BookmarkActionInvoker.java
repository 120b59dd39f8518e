package app.page.best;

import app.base.ui.BaseComposeScreen;
import c0.j1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;

public final class BookmarkActionInvoker implements Function2 {
    public final int kind;
    public final BaseComposeScreen $this_BaseBottomVisibleView;
    public final j1_2 $state;

    /**
     * Only the fourth argument picks the branch. The third argument is ignored.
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
        // Kind 0 needs a CategoryPage with a LazyListState state. Any other kind needs a
        // ZenvaTraPagerScreen with a PagerState state, or the cast throws.
        switch (i) {
            case 0:
                CategoryPage categoryPage = (CategoryPage) obj4;
                LazyListState scope = (LazyListState) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                categoryPage.renderEmptyView(scope, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            default:
                ZenvaTraPagerScreen zenvaTraPagerScreen = (ZenvaTraPagerScreen) obj4;
                PagerState scope2 = (PagerState) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                zenvaTraPagerScreen.CreateContent(scope2, composer2, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
        }
    }
}
