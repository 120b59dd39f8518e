package app.lambdas;

import androidx.lifecycle.t0_2;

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

    public final t0_2<FindUserData> statusLiveData;
    public final t0_2<VerificationData> resultLiveData;
    public final t0_2<CertificationData> eventLiveData;

    public PhoneAuthViewModel(AccountApi accountApi) {
        this.repository = accountApi;
        this.resultLiveData = new t0_2<>();
        this.eventLiveData = new t0_2<>();
        this.statusLiveData = new t0_2<>();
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
