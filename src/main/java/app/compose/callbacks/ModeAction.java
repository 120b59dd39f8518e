/*
 * Behaves according to kind: kind 0 navigates to the home screen through PbHomeEvent and returns
 * Unit, and any other kind returns a new state holder that starts at false with the default
 * tokens.
 */
package app.compose.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.PbNavigationEvent;
import runtime.ColorTokens;
import snapshot.ColorSchemeHelper;

public final class ModeAction implements Function0 {

    public final int kind;

    public ModeAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PbNavigationEvent.PbHomeEvent.INSTANCE.navigate();
                return Unit.INSTANCE;
            default:
                return ColorSchemeHelper.stateOf(Boolean.FALSE, ColorTokens.DEFAULT);
        }
    }
}
