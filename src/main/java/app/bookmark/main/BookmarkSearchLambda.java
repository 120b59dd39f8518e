/*
 * A two-argument callback whose behaviour is set by the constructor used: the MainBookmarkScreen
 * constructor sets type 0 and the MainTodayScreen constructor sets type 1. Type 0 reads the string
 * in its g1_2 state and, when it is non-empty, sends a MovedFolder action carrying it. Type 1
 * forwards its list state and the first argument to MainTodayScreen.bindListEffects. The
 * searchText field holds either kind of state, so the cast used on it depends on type.
 */
package app.bookmark.main;

import j0.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.g1_2;
import u0.k_2;
import u0.p3_2;

import app.base.ui.BaseComposeScreen;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen;
import kr.co.quavorix.brandi_app.app.page.main_today_frag.MainTodayScreen;

public final class BookmarkSearchLambda implements Function2 {
    public final int type;
    public final BaseComposeScreen fragment;
    public final Object searchText;

    public BookmarkSearchLambda(MainBookmarkScreen mainBookmarkScreen, g1_2 mutableState) {
        this.type = 0;
        this.fragment = mainBookmarkScreen;
        this.searchText = mutableState;
    }

    public BookmarkSearchLambda(MainTodayScreen todayScreen, n0_2 listState, int flags) {
        this.type = 1;
        this.fragment = todayScreen;
        this.searchText = listState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch(this.type) {
            case 0: {
                MainBookmarkScreen mainBookmarkScreen = (MainBookmarkScreen)this.fragment;
                p3_2 state = (g1_2)this.searchText;
                ((Number)first).intValue();
                ((Number)second).intValue();
                // An empty string sends nothing; for example "" is skipped while "a" sends
                // MovedFolder("a"). getValue() is read twice, so the value sent is the one from
                // the second read.
                if(((String)state.getValue()).length() > 0) {
                    mainBookmarkScreen.viewModel.sendAction(new MainBookmarkAction.FolderAction.MovedFolder(((String)state.getValue())));
                }
                return Unit.INSTANCE;
            }
            default: {
                MainTodayScreen todayScreen = (MainTodayScreen)this.fragment;
                ((Number)second).intValue();
                // Only the second argument is unboxed here; the first is cast to k_2 and passed
                // along with the fixed e2_2.a(65).
                todayScreen.bindListEffects(((n0_2)this.searchText), ((k_2)first), e2_2.a(65));
                return Unit.INSTANCE;
            }
        }
    }
}
