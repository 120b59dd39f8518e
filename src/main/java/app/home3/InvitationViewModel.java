package app.home3;

import androidx.lifecycle.MutableLiveData;

import brandi.response.RecommendData;

import api2.ShopApi;

import app.tabs.TabViewModel;

/**
 * Keeps the invitation data as LiveData, which is empty until a value is set. The start and stop
 * hooks do nothing.
 */
public final class InvitationViewModel extends TabViewModel {
    public final MutableLiveData<RecommendData> invitationLiveData;
    /** The message shown in the advice area when the invitation's recommend code could not be loaded. */
    public final MutableLiveData<String> eventResponse = new MutableLiveData<>();
    public final ShopApi repository;

    public InvitationViewModel(ShopApi shopApi) {
        this.repository = shopApi;
        this.invitationLiveData = new MutableLiveData<>();
    }

    public final void onStarted() {
    }

    public final void onStopped() {
    }
}
