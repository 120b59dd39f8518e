package app.sns.callbacks;

import androidx.lifecycle.t0_2;

import app.tabs.TabViewModel;

import api2.AccountApi;

/**
 * Lifecycle hooks are no-ops; only the repository and the event holder are kept.
 */
public final class SnsViewModelBase extends TabViewModel {
    public final AccountApi repository;
    public final t0_2<Object> events;

    public SnsViewModelBase(AccountApi repository) {
        this.repository = repository;
        // Each instance gets its own event holder.
        t0_2<Object> defaultEvents = new t0_2<>();
        events = defaultEvents;
    }

    @Override
    public final void onResume() {}

    @Override
    public final void onPause() {}
}
