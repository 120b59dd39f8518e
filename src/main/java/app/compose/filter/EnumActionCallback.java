package app.compose.filter;

import app.callbacks3.FilterCategory;
import app.dialog.filter.NudgeType;
import app.dialog.filter.TitleClickLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A zero-argument callback that hands its stored enum value to its stored function. The kind
 * chooses the route. Kind 0 casts the function to TitleClickLambda and the value to NudgeType. Any
 * other kind passes the value as a FilterCategory to a plain Function1.
 */
public final class EnumActionCallback implements Function0 {

    public final int kind;
    public final Function1 function;
    public final Enum value;

    /**
     * The parameters come as (function, value, kind), which is not the field order, so callers
     * must pass kind last.
     */
    public EnumActionCallback(kotlin.jvm.functions.Function1 function1, Enum value, int kind) {
        this.kind = kind;
        this.function = function1;
        this.value = value;
    }

    @Override
    public Object invoke(){
        int i = this.kind;
        Enum enumValue = this.value;
        kotlin.jvm.functions.Function1 fn = this.function;
        switch (i) {
            case 0:
                ((TitleClickLambda) fn).invoke((NudgeType) enumValue);
                return Unit.INSTANCE;
            default:
                FilterCategory category = (FilterCategory) enumValue;
                fn.invoke(category);
                return Unit.INSTANCE;
        }
    }
}
