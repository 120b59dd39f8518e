/*
 * Runs one of two actions on the host, picked by the mode fixed at construction. Mode 0 dispatches
 * ClearPercent to a BottomFilterScreen's view model. Any other mode sends a MainViewModel a
 * SelectTabEventAtPositionEvent for GnbMenu.HOME at position 0.
 */
package app.dialog.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.main.tracking.GnbMenu;
import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.PageEvent;

public final class NavigationAction implements Function0 {
    public final int mode;
    public final n10.a_2 host;

    /**
     * The host's runtime type must match the mode, or the cast in invoke throws
     * ClassCastException.
     */
    public NavigationAction(n10.a_2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                BottomFilterScreen screen = (BottomFilterScreen)this.host;
                screen.viewModel.dispatch(FilterAction.Input.ClearPercent.INSTANCE);
                break;
            default:
                MainViewModel mainViewModel = (MainViewModel)this.host;
                mainViewModel.sendEvent(new PageEvent.SelectTabEventAtPositionEvent(GnbMenu.HOME, 0, null, null, 28));
        }

        return Unit.INSTANCE;
    }
}
