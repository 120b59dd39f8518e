package app.attendance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen;

import u0.e2_2;
import u0.k_2;

public final class AttendanceContentAction implements Function2 {
    public final AttendanceScreen host;

    public AttendanceContentAction(AttendanceScreen host, int unusedIndex) {
        this.host = host;
    }

    /**
     * Emits host.CollectEffects. b must be an Integer, and the flag value passed on is fixed.
     */
    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        ((Integer) b).intValue();
        host.CollectEffects(composer, e2_2.a(9));
        return Unit.a;
    }
}
