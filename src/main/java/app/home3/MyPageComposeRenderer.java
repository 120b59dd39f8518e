/*
 * Recomposition callback that redraws CustomerCenterScreen.ScreenBody with the given composer. It
 * reads the incoming change flags and discards them, and it does not store the constructor's int.
 * ScreenBody always receives updateChangedFlags(9).
 */
package app.home3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

public final class MyPageComposeRenderer implements Function2 {
    public final CustomerCenterScreen host;

    public MyPageComposeRenderer(CustomerCenterScreen host, int initialValue) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object state, Object snapshot) {
        Composer composer = (Composer) state;
        ((Integer) snapshot).intValue();
        int flags = ChangedFlags.updateChangedFlags(9);
        this.host.ScreenBody(composer, flags);
        return Unit.INSTANCE;
    }
}
