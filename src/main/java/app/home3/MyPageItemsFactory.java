package app.home3;

import app.base.ui.PagerScreenEvent;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEffect;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel;

/**
 * Builds the menu detail navigation effect. The source must be a MenuItemClicked event, and login
 * state and menuDetailFlag are read at call time.
 */
public final class MyPageItemsFactory implements Function0 {
    public final PagerScreenEvent source;
    public final MyPageViewModel fragment;

    public MyPageItemsFactory(PagerScreenEvent source, MyPageViewModel fragment) {
        this.source = source;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int menuItem = ((MyPageEvent.MenuEvent.MenuItemClicked) source).menuItemType;
        MyPageViewModel fragment = this.fragment;
        return new MyPageEffect.NavigateEffect.GoToMenuDetailPage(menuItem, fragment.isLoggedIn(), ((Boolean) fragment.uiState8.menuDetailFlag.getValue(fragment)).booleanValue());
    }
}
