/*
 * A lifecycle observer that ignores the changed value and has the intro fragment load its splash
 * image on every change.
 */
package app.intro;

import androidx.lifecycle.Observer;

import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment;

public final class IntroDataObserver implements Observer {
    public final IntroFragment fragment;

    public IntroDataObserver(IntroFragment introFragment) {
        this.fragment = introFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.fragment.loadSplashImage();
    }
}
