/*
 * Sends MarketingSettingsLoad to the screen's view model when the captured list is non-null. Only
 * null is checked, so an empty list still triggers the event. It returns Unit either way.
 */
package app.home3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen;

public final class MyPageListAction implements Function0 {
    public final List list;
    public final MyPageScreen page;

    public MyPageListAction(List list, MyPageScreen page) {
        this.list = list;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        if (this.list != null) {
            this.page.viewModel.sendEvent(MyPageEvent.SettingEvent.MarketingSettingsLoad.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
