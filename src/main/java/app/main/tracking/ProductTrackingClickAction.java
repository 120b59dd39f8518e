/*
 * Runs a bookmark-related dispatch from MainActivity, doing nothing when the activity's
 * createPresenter() returns null.
 */
package app.main.tracking;

import ads.AnchorAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainActivity;
import kr.co.quavorix.brandi_app.app.page.NavEvent;

public final class ProductTrackingClickAction implements Function0 {
    public final MainActivity activity;

    public final NavEvent action;


    public ProductTrackingClickAction(MainActivity activity, NavEvent action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (this.activity.createPresenter() == null) {
            return Unit.INSTANCE;
        }
        // action must be a NavEvent.SnackBarAtBookmark, or the cast throws ClassCastException; its
        // folderData is handed to a new ClearFolderSelection, which is dispatched at once.
        new AnchorAds.ClearFolderSelection(((NavEvent.SnackBarAtBookmark) this.action).folderData).dispatch();
        return Unit.INSTANCE;
    }
}
