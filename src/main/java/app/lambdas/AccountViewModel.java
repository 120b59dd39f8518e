/*
 * Keeps the account API and three LiveData streams that a find-account flow observes: status data,
 * a generic value and certification data. The onClear and onLoad hooks have no work here.
 */
package app.lambdas;

import androidx.lifecycle.MutableLiveData;

import api2.AccountApi;

import app.tabs.TabViewModel;

import brandi.response.CertificationData;
import brandi.response.FindUserData;

public final class AccountViewModel extends TabViewModel {
    public final AccountApi repository;

    public final MutableLiveData<FindUserData> statusLiveData;
    public final MutableLiveData<Object> valueLiveData;
    public final MutableLiveData<CertificationData> eventLiveData;
    /** The certification of the address the code was checked for; the searches send its id. */
    public CertificationData certification;

    /**
     * All three streams start without a value until some caller sets them.
     */
    public AccountViewModel(AccountApi accountApi) {
        this.repository = accountApi;
        this.valueLiveData = new MutableLiveData<>();
        this.eventLiveData = new MutableLiveData<>();
        this.statusLiveData = new MutableLiveData<>();
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onLoad() {
    }
}
