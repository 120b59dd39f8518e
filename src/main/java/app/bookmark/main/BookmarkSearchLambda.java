package app.bookmark.main;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.base.ui.BaseComposeScreen;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen;
import kr.co.quavorix.brandi_app.app.page.main_today_frag.MainTodayScreen;

/**
 * Two-purpose Function2. The constructor fixes type, and searchText holds a MutableState for type 0 or an
 * PagerState for type 1, so the casts in invoke only line up when built through these constructors.
 */
public final class BookmarkSearchLambda implements Function2 {
    public final int type;
    public final BaseComposeScreen fragment;
    public final Object searchText;

    public BookmarkSearchLambda(MainBookmarkScreen mainBookmarkScreen, MutableState mutableState) {
        this.type = 0;
        this.fragment = mainBookmarkScreen;
        this.searchText = mutableState;
    }

    public BookmarkSearchLambda(MainTodayScreen todayScreen, PagerState listState, int flags) {
        this.type = 1;
        this.fragment = todayScreen;
        this.searchText = listState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch(this.type) {
            case 0: {
                MainBookmarkScreen mainBookmarkScreen = (MainBookmarkScreen)this.fragment;
                State state = (MutableState)this.searchText;
                ((Number)first).intValue();
                ((Number)second).intValue();
                // An empty string sends nothing. Any non-empty value is forwarded unchanged as a
                // MovedFolder action.
                if(((String)state.getValue()).length() > 0) {
                    mainBookmarkScreen.viewModel.sendAction(new MainBookmarkAction.FolderAction.MovedFolder(((String)state.getValue())));
                }
                return Unit.INSTANCE;
            }
            // Type 1 passes the stored PagerState and the first argument, which must be a Composer, to
            // bindListEffects with the constant RecomposeScopeImplKt.updateChangedFlags(65).
            default: {
                MainTodayScreen todayScreen = (MainTodayScreen)this.fragment;
                ((Number)second).intValue();
                todayScreen.bindListEffects(((PagerState)this.searchText), ((Composer)first), RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            }
        }
    }
}
