/*
 * A no-argument action shared by two screens, with the screen kind set by the type code given at
 * construction. Type 0 treats the held screen as a MainBookmarkScreen and sends it a navigate-back
 * action. Any other type treats it as a MainTodayScreen, asks its view model to reload, and then
 * refreshes the navigator of the host returned by f0_2.H(0, pages).
 */
package app.bookmark.main;

import app.base.ui.BaseComposeScreen;
import app.base.ui.PagerHost;
import app.base.ui.ScreenHost;
import app.base.ui.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nm.f0_2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction;
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen;
import kr.co.quavorix.brandi_app.app.page.main_today_frag.MainTodayAction;
import kr.co.quavorix.brandi_app.app.page.main_today_frag.MainTodayScreen;

public final class BookmarkRefreshLambda implements Function0 {
    public final int type;
    public final BaseComposeScreen fragment;

    public BookmarkRefreshLambda(BaseComposeScreen baseComposeScreen, int type) {
        this.type = type;
        this.fragment = baseComposeScreen;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast in each branch must match the screen passed with that type; a mismatched pair
        // throws ClassCastException on invoke.
        switch(this.type) {
            case 0: {
                ((MainBookmarkScreen)this.fragment).viewModel.sendAction(MainBookmarkAction.NavigateBackAction.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                MainTodayScreen todayScreen = (MainTodayScreen)this.fragment;
                // The reload is sent before the page refresh, so it goes out even when no host or
                // navigator is found; a null at either step ends the refresh quietly.
                todayScreen.viewModel.sendAction(new MainTodayAction.Reload(0));
                PagerHost host = (ScreenHost)f0_2.H(0, todayScreen.pages);
                if(host != null) {
                    ScreenNavigator navigator = host.getNavigator();
                    if(navigator != null) {
                        navigator.refresh();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
