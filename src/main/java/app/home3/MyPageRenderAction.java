/*
 * Holds the arguments of MyPageScreen.MyPageSections and replays them on each recomposition with
 * the given composer and flags from updateChangedFlags(33345). The caller's change flags are
 * ignored, and the constructor's flags are not stored.
 */
package app.home3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen;

public final class MyPageRenderAction implements Function2 {
    public final String flag;
    public final List bannerState;
    public final List contentState;
    public final boolean isServiceTermAgreed;
    public final boolean isLoggedIn;
    public final List pagerState;
    public final boolean bottomNavRespectWidthMeasure;
    public final String flagA;
    public final MyPageEventFunction state;
    public final MyPageScreen page;
    public final MyPageContactFunction state4;
    public final ReloadAction state2;
    public final MyPageRefreshFunction content;
    public final MyPageInquiryFunction bottomNav;
    public final FaqOpenFunction disabled;

    public MyPageRenderAction(MyPageScreen page, String isServiceTermAgreed, List comment_check, List onSwitchedClickAction, boolean classNames, List dialog, boolean colors, boolean topAppBarActionsProvided, String wishItemId, ReloadAction positiveText, MyPageRefreshFunction hasCode, MyPageInquiryFunction navigateToContent, MyPageContactFunction emailText, MyPageEventFunction positiveActionISNotAgree, FaqOpenFunction phone, int flags) {
        this.page = page;
        // Parameter names do not match the fields they fill. For example, the String
        // isServiceTermAgreed lands in flag, and the boolean classNames lands in
        // isServiceTermAgreed. Only constructor position lines each value up with the
        // MyPageSections parameters.
        this.flag = isServiceTermAgreed;
        this.bannerState = comment_check;
        this.contentState = onSwitchedClickAction;
        this.isServiceTermAgreed = classNames;
        this.pagerState = dialog;
        this.isLoggedIn = colors;
        this.bottomNavRespectWidthMeasure = topAppBarActionsProvided;
        this.flagA = wishItemId;
        this.state2 = positiveText;
        this.content = hasCode;
        this.bottomNav = navigateToContent;
        this.state4 = emailText;
        this.state = positiveActionISNotAgree;
        this.disabled = phone;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Number) changedFlags).intValue();
        int flags = ChangedFlags.updateChangedFlags(33345);
        // Values are passed in constructor order. First come a String, then List, List, boolean,
        // List, boolean, boolean, then a String. The callbacks follow: ReloadAction,
        // MyPageRefreshFunction, MyPageInquiryFunction, MyPageContactFunction,
        // MyPageEventFunction, FaqOpenFunction.
        this.page.MyPageSections(this.flag, this.bannerState, this.contentState, this.isServiceTermAgreed, this.pagerState, this.isLoggedIn, this.bottomNavRespectWidthMeasure, (String) this.flagA, this.state2, this.content, this.bottomNav, this.state4, this.state, this.disabled, composer, flags);
        return Unit.INSTANCE;
    }
}
