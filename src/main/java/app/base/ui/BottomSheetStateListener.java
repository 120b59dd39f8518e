/*
 * Navigation destination listener that forwards every destination change, with its controller and
 * arguments, to BaseFragment.onNavDestinationChanged and does nothing else.
 */
package app.base.ui;

import android.os.Bundle;

import navigation.Destination;
import navigation.DrawerController;

public final class BottomSheetStateListener implements DrawerController.OnDestinationChangedListener {
    public BottomSheetStateListener() {}

    @Override
    public final void onDestinationChanged(DrawerController controller, Destination destination, Bundle arguments) {

        BaseFragment.onNavDestinationChanged(controller, destination, arguments);
    }
}
