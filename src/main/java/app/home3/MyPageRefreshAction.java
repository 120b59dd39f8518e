/*
 * Captures every argument of MyPageScreen.MyPageContent so Compose can re-run that call on
 * recomposition. invoke replays the stored values with the fresh composer and flags from
 * updateChangedFlags(73). The incoming change flags are ignored, and the constructor's flags
 * parameter is not kept.
 */
package app.home3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen;

public final class MyPageRefreshAction implements Function2 {
    public final OpenCustomerCenterAction benefitState;
    public final OpenOrdersAction bannerState;
    public final ItemSelectAction footerState;
    public final boolean hasCoupon;
    public final boolean hasPoint;
    public final List headerItems;
    public final boolean isLoggedIn;
    public final boolean isMember;
    public final List items;
    public final MyPageScreen page;
    public final String nickname;
    public final OpenBannerAction orderState;
    public final RefreshMyPageFunction noticeState;
    public final RefreshAction state;

    public MyPageRefreshAction(MyPageScreen page, List items, List headerItems, boolean isLoggedIn, boolean isMember, boolean hasCoupon, boolean hasPoint, String nickname, RefreshAction state, RefreshMyPageFunction btnInquiry, OpenCustomerCenterAction noticeState, OpenBannerAction menuState, OpenOrdersAction menuItemCoupon, ItemSelectAction menuItemFaq, int flags) {
        this.page = page;
        this.items = items;
        this.headerItems = headerItems;
        this.isLoggedIn = isLoggedIn;
        this.isMember = isMember;
        this.hasCoupon = hasCoupon;
        this.hasPoint = hasPoint;
        this.nickname = nickname;
        this.state = state;
        // Parameter names and field names are crossed. btnInquiry is stored in noticeState,
        // noticeState in benefitState, menuState in orderState, menuItemCoupon in bannerState and
        // menuItemFaq in footerState. The types, not the names, decide what goes where.
        this.noticeState = btnInquiry;
        this.benefitState = noticeState;
        this.orderState = menuState;
        this.bannerState = menuItemCoupon;
        this.footerState = menuItemFaq;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Number) changedFlags).intValue();
        int flags = ChangedFlags.updateChangedFlags(73);
        // The callbacks go out in constructor order: RefreshAction, RefreshMyPageFunction,
        // OpenCustomerCenterAction, OpenBannerAction, OpenOrdersAction, ItemSelectAction. A new
        // parameter must take the same position in both the constructor and this call.
        this.page.MyPageContent(this.items, this.headerItems, this.isLoggedIn, this.isMember, this.hasCoupon, this.hasPoint, this.nickname, this.state, this.noticeState, this.benefitState, this.orderState, this.bannerState, this.footerState, composer, flags);
        return Unit.INSTANCE;
    }
}
