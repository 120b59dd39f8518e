/*
 * Lifecycle observer that forwards resume and pause of a lifecycle owner to the HomeFragment's
 * navigator as HomeEvent.LifecycleChanged events.
 */
package app.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import brandi.response.TodayDeliveryData;

public final class ResumePauseObserver implements LifecycleEventObserver {
    public final HomeFragment $owner;

    public ResumePauseObserver(HomeFragment owner) {
        this.$owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        HomeFragment owner = this.$owner;
        if (event == Lifecycle.Event.ON_RESUME) {
            // Resume sends true together with the current today-delivery value from the shared
            // view model, which may be null.
            owner.getNavigator().onEvent(new HomeEvent.LifecycleChanged(true,
                    (TodayDeliveryData) owner.sharedViewModel.todayDelivery.getValue()));
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Pause uses the no-argument event; events other than resume and pause send nothing.
            owner.getNavigator().onEvent(new HomeEvent.LifecycleChanged());
        }
    }
}
