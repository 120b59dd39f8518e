/*
 * Returns a boolean read from the source object, chosen by the mode fixed at construction. The
 * Boolean argument is only unboxed, so a null argument throws.
 */
package app.dialog.filter;

import app.base.ui.PagerScreenEvent;
import brandi.response.UserNoticeDetail;

import kotlin.jvm.functions.Function1;

public final class MappedBooleanFunction implements Function1 {
    public final Object source;
    public final int mode;

    public MappedBooleanFunction(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    public final Object invoke(Object value) {
        boolean result;
        switch (this.mode) {
            case 0:
                PagerScreenEvent event = (PagerScreenEvent)this.source;
                ((Boolean)value).booleanValue();
                // Mode 0 needs source to be a FilterAction.Input.PercentFocus; any other
                // PagerScreenEvent fails the cast.
                result = ((FilterAction.Input.PercentFocus)event).focusState;
                break;
            // Every mode other than 0 returns the notice's isFix flag.
            default:
                UserNoticeDetail notice = (UserNoticeDetail)this.source;
                ((Boolean)value).booleanValue();
                result = notice.isFix;
        }

        return result;
    }
}
