package app.base.ui;

import kr.co.quavorix.brandi_app.RootApplication;
import kr.co.quavorix.brandi_app.app.page.MainActivity;

import app.model.dto.MaintenanceData;

/**
 * Contract for objects that are attached to MainActivity and released explicitly.
 */
public interface ActivityHost {
    MainActivity getActivity();

    void attach(MainActivity fragment);

    void release();

    RootApplication getApplication();

    void setNavigator(MaintenanceData aNav);

    /** The member logged out: the sign-in is dropped and the app starts again. */
    void logout();

}
