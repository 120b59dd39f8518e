/*
 * Keeps the account API, a status stream and the event stream that the find-account page observes.
 * Its clear and load hooks have no work.
 */
package app.lambdas;

import androidx.lifecycle.MutableLiveData;

import api2.AccountApi;

import app.tabs.TabViewModel;

import brandi.response.FindUserData;

public final class VerifyViewModel extends TabViewModel {
    public final AccountApi repository;

    /**
     * The stream is created empty in the constructor, and values come only from callers that set
     * them.
     */
    public final MutableLiveData<FindUserData> statusLiveData;

    /** The page's one-off events (FindUserByNameFragment's Event): the request's progress. */
    public final MutableLiveData<Object> eventLiveData = new MutableLiveData<>();

    public VerifyViewModel(AccountApi accountApi) {
        this.repository = accountApi;
        this.statusLiveData = new MutableLiveData<>();
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onLoad() {
    }
}
