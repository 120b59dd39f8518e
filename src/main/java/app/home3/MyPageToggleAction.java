/*
 * Compares the notification-agreement value captured at construction with the session's current
 * value. Only if they differ does it send EventMarketingSwitch, carrying the current value, to the
 * view model.
 */
package app.home3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen;

public final class MyPageToggleAction implements Function0 {
    public final boolean previousValue;
    public final MyPageScreen page;

    public MyPageToggleAction(MyPageScreen page, boolean value) {
        this.page = page;
        this.previousValue = value;
    }

    @Override
    public final Object invoke() {
        boolean currentValue = this.page.viewModel.getSession().getNotificationSettings().isNotificationAgreed();
        // For example, if built with false while the session now reports true, it sends
        // EventMarketingSwitch(true). Equal values send nothing.
        if (this.previousValue != currentValue) {
            this.page.viewModel.sendEvent(new MyPageEvent.SettingEvent.EventMarketingSwitch(currentValue));
        }
        return Unit.INSTANCE;
    }
}
