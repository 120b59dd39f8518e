package app.lambdas;

import androidx.lifecycle.MutableLiveData;

import api2.AccountApi;

import app.tabs.TabViewModel;

import brandi.response.CertificationData;
import brandi.response.FindUserData;
import brandi.response.VerificationData;

/**
 * Holds the AccountApi and three observable values. Constructing it makes no request.
 */
public final class PhoneAuthViewModel extends TabViewModel {
    public final AccountApi repository;

    public final MutableLiveData<FindUserData> statusLiveData;
    public final MutableLiveData<VerificationData> resultLiveData;
    public final MutableLiveData<CertificationData> eventLiveData;

    public PhoneAuthViewModel(AccountApi accountApi) {
        this.repository = accountApi;
        this.resultLiveData = new MutableLiveData<>();
        this.eventLiveData = new MutableLiveData<>();
        this.statusLiveData = new MutableLiveData<>();
    }

    /**
     * Neither override calls super, so TabViewModel's own onCleared and onRelease never run for
     * this class.
     */
    @Override
    public final void onCleared() {
    }

    @Override
    public final void onRelease() {
    }
}
