package app.attendance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AttendanceContentAction implements Function2 {
    public final AttendanceScreen host;

    public AttendanceContentAction(AttendanceScreen host, int unusedIndex) {
        this.host = host;
    }

    /**
     * Emits host.Effect. b must be an Integer, and the flag value passed on is fixed.
     */
    @Override
    public Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        host.Effect(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
