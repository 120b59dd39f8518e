package app.intro;

import androidx.lifecycle.Observer;

import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment;

import logging.AppLogger;

public final class LoginSuccessObserver implements Observer {
    public final IntroFragment fragment;

    public LoginSuccessObserver(IntroFragment introFragment) {
        this.fragment = introFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        AppLogger.d(">login> lvLoginSuccess done > " + value);
        IntroFragment introFragment = this.fragment;
        // Guests route at once. Other users route only once both cartLoaded and userLoaded are
        // true and the guest's data are uploaded after a login, and earlier changes do nothing.
        if (introFragment.isGuest() || (introFragment.getViewModel().getCartLoaded() && introFragment.getViewModel().getUserLoaded()
                && !introFragment.getViewModel().getLoginUploadPending())) {
            introFragment.routeAfterLogin(introFragment.loginManager);
        }
    }
}
