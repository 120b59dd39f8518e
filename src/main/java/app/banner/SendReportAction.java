/*
 * Click action that tracks a GoToBannerLinkEvent built from the stored message and tag. With a
 * null message nothing is tracked, and Unit is returned in both cases.
 */
package app.banner;

import app.navigation.BannerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendReportAction implements Function0 {
    public final String message;
    public final String tag;

    public SendReportAction(String message, String tag, String extra) {
        super();
        this.message = message;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        String message = this.message;
        if (message != null) {
            new BannerEvent.GoToBannerLinkEvent(message, this.tag, null, null, 28).track();
        }

        return Unit.INSTANCE;
    }
}
