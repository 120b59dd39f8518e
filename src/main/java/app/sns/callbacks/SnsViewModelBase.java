/*
 * Tab view model holding the account API and two LiveData streams for the SNS screen; showing or
 * hiding its page does nothing.
 */
package app.sns.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.tabs.TabViewModel;

import api2.AccountApi;

public final class SnsViewModelBase extends TabViewModel {
    public final AccountApi repository;
    public final MutableLiveData<Object> events;
    /** Steps for the screen to run, each handed out once. */
    public final MutableLiveData<ConsumableEvent<Function0<Unit>>> status = new MutableLiveData<>();

    /**
     * events starts as an empty MutableLiveData, so observers receive nothing until a value is
     * set.
     */
    public SnsViewModelBase(AccountApi repository) {
        this.repository = repository;
        MutableLiveData<Object> defaultEvents = new MutableLiveData<>();
        events = defaultEvents;
    }

    @Override
    public final void onShowPage() {}

    @Override
    public final void onHidePage() {}
}
