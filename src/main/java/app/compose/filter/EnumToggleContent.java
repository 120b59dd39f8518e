package app.compose.filter;

import app.dialog.filter.NudgeType;
import app.dialog.filter.TitleClickLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

/**
 * A composable content lambda that renders OptionComposables.optionRow for one NudgeType, passing
 * the enabled flag, toggle handler and active flag in that order.
 */
public final class EnumToggleContent implements Function2 {

    public final NudgeType value;

    public final boolean enabled;

    public final TitleClickLambda onToggle;
    public final boolean active;

    public EnumToggleContent(NudgeType nudgeType, boolean z, TitleClickLambda function2, boolean z2, int i) {
        this.value = nudgeType;
        this.enabled = z;
        this.onToggle = function2;
        this.active = z2;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The flags are built from the constant 1, independent of both the constructor int and the
        // invoke-time int.
        int updateChangedFlags = e2_2.a(1);
        OptionComposables.optionRow(this.value, this.enabled, this.onToggle, this.active, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
