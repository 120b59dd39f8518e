/*
 * Two no-argument callbacks selected by kind. Kind 0 reports how many home tabs there are. Any
 * other kind logs a click for a home content item.
 */
package home;

import analytics.LogEvent;
import entity.HomeContentResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeTabs;

public final class PageCountProvider implements Function0 {
    public final int kind;
    public final Object target;

    public PageCountProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((HomeTabs) this.target).tabs.size();
            default:
                {
                    HomeContentResponse.Item item = (HomeContentResponse.Item) this.target;
                    // The click is logged only for items that have both a link and a log name;
                    // otherwise nothing is sent.
                    if (item.link != null) {
                        String logName = item.logName;
                        if (logName != null) {
                            new LogEvent.Click(logName).send();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
