/*
 * Ignores its Boolean argument and returns the agreement value carried by the captured event. That
 * event must be an EventMarketingSwitch, or the cast throws.
 */
package app.home3;

import app.base.ui.PagerScreenEvent;

import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent;

public final class ToggleStateExtractor implements Function1 {
    public final PagerScreenEvent source;

    public ToggleStateExtractor(PagerScreenEvent source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Boolean.valueOf(((MyPageEvent.SettingEvent.EventMarketingSwitch) source).isAgreeNotification);
    }
}
