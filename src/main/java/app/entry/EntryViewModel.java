/*
 * Checks the session preferences for stored login and signup entry texts when constructed. Unless
 * both texts are non-empty, it launches a SignupLoginTextsLoader coroutine in the view model
 * scope, passing itself. The two APIs are kept as public fields.
 */
package app.entry;

import androidx.lifecycle.ViewModelKt;

import coroutine.builders.CoroutineBuildersKt;

import api2.RequestFactory;

import api2.AccountApi;

import app.tabs.TabViewModel;

public final class EntryViewModel extends TabViewModel {

    public final RequestFactory authRepository;
    public final AccountApi prefsStore;

    public EntryViewModel(RequestFactory authRepository, AccountApi prefsStore) {
        this.authRepository = authRepository;
        this.prefsStore = prefsStore;
        // A missing key falls back to an empty string, so an absent value and an empty stored
        // value are treated alike. The constructor returns early only when both texts are
        // non-empty.
        String login = getSession().preferences.getString("login_entry_text", "");
        if (login != null && login.length() != 0) {
            String signup = getSession().preferences.getString("signup_entry_text", "");
            if (signup != null && signup.length() != 0) {
                return;
            }
        }
        // Load the entry texts when at least one of them is not stored yet
        CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new SignupLoginTextsLoader(this, null), 3);
    }

    /**
     * Both lifecycle overrides do nothing.
     */
    @Override
    public final void onClear() {
    }

    @Override
    public final void onLoad() {
    }
}
