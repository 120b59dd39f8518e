/*
 * Function0 that reads the navbar's bdsListener into a local without calling it and returns Unit,
 * doing nothing else.
 */
package app.navbar.inflate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.navbar.BdsNavbarBasic;

public final class NavbarClearAction implements Function0 {
    public final BdsNavbarBasic navbar;

    public NavbarClearAction(BdsNavbarBasic navbar) {
        this.navbar = navbar;
    }

    @Override
    public final Object invoke() {
        BdsNavbarBasic.NavbarClickListener listener = this.navbar.bdsListener;
        return Unit.INSTANCE;
    }
}
