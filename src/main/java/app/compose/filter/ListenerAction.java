package app.compose.filter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.dialog.filter.NudgeType;

/**
 * kind picks the payload type. Kind 0 sends a NudgeType to an optional listener. Other kinds cast
 * listener the List payload.
 */
public final class ListenerAction implements Function0 {

    public final int kind;
    public final Function1 listener;
    public final Object payload;

    public ListenerAction(int kind, Object payload, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NudgeType nudgeType = (NudgeType) this.payload;
                Function1 function1 = this.listener;
                // A null listener makes kind 0 do nothing.
                if (function1 != null) {
                    function1.invoke(nudgeType);
                }
                return Unit.INSTANCE;
            // Here listener must be non-null and take the List payload.
            default:
                this.listener.invoke((List) this.payload);
                return Unit.INSTANCE;
        }
    }
}
