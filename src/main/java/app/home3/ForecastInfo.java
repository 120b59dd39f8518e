package app.home3;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

/**
 * Ignores the current Boolean and returns whether the captured AppUpdateInfo reports an update.
 * Only mode 0 is used; it compares against Play Core's UpdateAvailability.UPDATE_AVAILABLE (2).
 */
public final class ForecastInfo implements Function1 {
    public final int mode;
    public final AppUpdateInfo appUpdateInfo;

    public ForecastInfo(int mode, AppUpdateInfo appUpdateInfo) {
        this.mode = mode;
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(appUpdateInfo.updateAvailability() == 2);
    }
}
