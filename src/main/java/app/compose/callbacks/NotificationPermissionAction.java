/*
 * Handles opening the store list search. For a logged-out user it first sets a notification prompt
 * state. It then sends the open-search event and dispatches a page count event, and if the user is
 * still logged out it tracks a reward tap.
 */
package app.compose.callbacks;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import analytics.payback.PaybackComponent;
import analytics.payback.PaybackEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.PageEvent;

import runtime.MutableState;

public final class NotificationPermissionAction implements Function0 {
    public final PayBackMainStoreListScreen this$0;
    public final Context $context;
    public final MutableState $notificationState$delegate;
    public final MainViewModel $safePage;

    public NotificationPermissionAction(PayBackMainStoreListScreen payBackMainStoreListScreen, Context context, MutableState mutableState, MainViewModel mainViewModel) {
        this.this$0 = payBackMainStoreListScreen;
        this.$context = context;
        this.$notificationState$delegate = mutableState;
        this.$safePage = mainViewModel;
    }

    @Override
    public final Object invoke() {
        PayBackMainStoreListViewModel viewModel = this.this$0.viewModel;
        PaybackComponent tracker = this.this$0.tracker;
        if (!viewModel.isLoggedIn()) {
            // The state becomes true when system notifications are off. When they are on, it is
            // true only if push is not agreed in the session settings; for example, notifications
            // on and push agreed give false.
            boolean areNotificationsEnabled = NotificationManagerCompat.from(this.$context).areNotificationsEnabled();
            MutableState mutableState = this.$notificationState$delegate;
            if (areNotificationsEnabled) {
                mutableState.setValue(!viewModel.getSession().getSettings().isPushAgreed());
            } else {
                mutableState.setValue(true);
            }
        }
        // Sent for every user, after the prompt state is settled.
        viewModel.sendEvent(SearchAction.OpenSearchAction.instance);
        this.$safePage.dispatch(PageEvent.CountEvent.NoCountFirst.INSTANCE);
        // Login state is read again here rather than reused from the first check.
        if (!viewModel.isLoggedIn()) {
            tracker.eventTracker.track(PaybackEvent.PaybackRewardTap.INSTANCE);
        }
        // Only dereferences the field, so a null value throws NullPointerException here.
        tracker.appsFlyerTracker.getClass();
        return Unit.INSTANCE;
    }
}
