/*
 * Click handler that sends the single StampConfirmEvent instance to the host screen's view model
 * and returns Unit.
 */
package app.attendance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceEvent;
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen;

public final class AttendanceClickAction implements Function0 {
    public final AttendanceScreen host;

    public AttendanceClickAction(AttendanceScreen host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The view model is fetched from the host on each click rather than held here.
        host.getViewModel().sendEvent(AttendanceEvent.StampEvent.StampConfirmEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
