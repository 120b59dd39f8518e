package app.lambdas;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import api2.AccountApi;

import app.base2.NavigationAction;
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
    /** The page to open next: the found account's page once the search is done. */
    public final MutableLiveData<NavigationAction> navigateLiveData = new MutableLiveData<>();
    /** The last answer to a code request: whether the number has accounts, and which. */
    public VerificationData lastVerification;
    /** Holds the code timer of the phone view; cleared with the view model. */
    public final CompositeDisposable certifyState = new CompositeDisposable();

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
    public final void onClear() {
        certifyState.clear();
    }

    @Override
    public final void onLoad() {
    }
}
