package app.lambdas;

import androidx.lifecycle.t0_2;

import api2.AccountApi;

import app.tabs.TabViewModel;

import brandi.response.CertificationData;
import brandi.response.FindUserData;

/**
 * Same shape as the phone-auth model, except valueLiveData is untyped and takes any Object.
 */
public final class AccountViewModel extends TabViewModel {
    public final AccountApi repository;

    public final t0_2<FindUserData> statusLiveData;
    public final t0_2<Object> valueLiveData;
    public final t0_2<CertificationData> eventLiveData;

    public AccountViewModel(AccountApi accountApi) {
        this.repository = accountApi;
        this.valueLiveData = new t0_2<>();
        this.eventLiveData = new t0_2<>();
        this.statusLiveData = new t0_2<>();
    }

    /**
     * The empty overrides skip TabViewModel's onCleared and onRelease entirely.
     */
    @Override
    public final void onCleared() {
    }

    @Override
    public final void onRelease() {
    }
}
