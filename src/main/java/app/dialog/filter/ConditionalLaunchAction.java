package app.dialog.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import coroutine.builders.CoroutineBuildersKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ConditionalLaunchAction implements Function0 {
    public final FocusManager owner;
    public final BottomFilterScreen owner2;
    public final boolean flag;
    public final SoftwareKeyboardController state;
    public final dq.f_2 scope;

    public ConditionalLaunchAction(boolean flag, dq.f_2 scope, SoftwareKeyboardController state, FocusManager owner, BottomFilterScreen owner2) {
        this.flag = flag;
        this.scope = scope;
        this.state = state;
        this.owner = owner;
        this.owner2 = owner2;
    }

    /**
     * Only true hands a DelayedApplyAction to CoroutineBuildersKt.launch. False does nothing and still returns Unit.
     */
    public final Object invoke() {
        if (this.flag) {
            CoroutineBuildersKt.launch(this.scope,
                    null,
                    new BottomFilterScreen.DelayedApplyAction(this.state, this.owner, this.owner2, null),
                    3);
        }

        return Unit.INSTANCE;
    }
}
