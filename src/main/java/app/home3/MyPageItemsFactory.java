package app.home3;

import app.base.ui.PagerScreenEvent;
import brandi.response.BannerData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEffect;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel;

/**
 * Builds the menu detail navigation effect. The source must be a MyMenuSelected event; the guest
 * flag and the banners are read at call time.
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
        ReviewType menuItem = ((MyPageEvent.MyMenuEvent.MyMenuSelected) source).getMenuItemType();
        MyPageViewModel fragment = this.fragment;
        return new MyPageEffect.NavigateEffect.GoToMenuDetailPage(menuItem, !fragment.isLoggedIn(), (List<BannerData>) fragment.getUiState().getBanners().getValue(fragment));
    }
}
