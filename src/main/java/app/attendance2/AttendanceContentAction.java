package app.attendance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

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
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        host.CollectEffects(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
