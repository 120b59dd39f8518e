/*
 * Sets enabledState from the screen's pending mileage list, the system notification switch and the
 * stored push setting.
 */
package app.home.mileage;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u0.g1_2;

public final class NotificationPermissionCheck implements Function0 {
    public final PaybackInfoScreen viewModel;
    public final MainViewModel filter;
    public final Context context;
    public final g1_2 enabledState;

    public NotificationPermissionCheck(PaybackInfoScreen viewModel, MainViewModel filter, Context context, g1_2 enabledState) {
        this.viewModel = viewModel;
        this.filter = filter;
        this.context = context;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        PaybackInfoScreen screen = viewModel;
        // Nothing changes when the check is skipped or when readList over pendingMileagesProvider
        // yields an empty collection. In that case enabledState keeps its previous value.
        if (!screen.viewModel.isCheckSkipped() && !((Collection) screen.readList(filter.pendingMileagesProvider)).isEmpty()) {
            // With system notifications on, the state becomes the inverse of the push setting:
            // push on gives false, push off gives true. With system notifications off it is always
            // true.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                enabledState.setValue(!screen.viewModel.getPreferences().getSettings().isPushEnabled());
            } else {
                enabledState.setValue(true);
            }
        }
        return Unit.INSTANCE;
    }
}
