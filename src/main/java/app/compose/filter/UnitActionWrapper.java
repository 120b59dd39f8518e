package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped Function0 and discards its result, always returning Unit instead.
 */
public final class UnitActionWrapper implements Function0 {

    public final Function0 action;

    public UnitActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke(){
        action.invoke();
        return Unit.INSTANCE;
    }
}
