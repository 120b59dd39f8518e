/*
 * Single callback class that performs one of five actions picked by mode, with target cast to the
 * type that action needs. Modes 0 to 3 select the search tab, build an app-update request effect,
 * start a phone call, or run a wrapped function. Any other mode toggles password visibility on a
 * BdsInput. A target of the wrong type for its mode fails with ClassCastException when invoked.
 */
package app.callbacks2;

import app.databinding.BankAccountHolder;

import app.navigation.NavigationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.PageEvent;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEffect;
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent;

import app.main.tracking.GnbMenu;

import kr.co.fenlerex.core.widget.input.BdsInput;

public final class MultiActionLambda implements Function0 {
    public final int mode;
    public final Object target;

    public MultiActionLambda(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                MainViewModel viewModel = (MainViewModel) target;
                GnbMenu gnbMenu = GnbMenu.SEARCH;
                // The event is sent through the view model with the SEARCH tab and a true flag
                // rather than being handled here.
                viewModel.sendEvent(new PageEvent.SelectTabEvent(gnbMenu, true));
                return Unit.INSTANCE;
            }
            case 1: {
                ((MyPageEvent.MyMenuEvent.UpdateButtonClicked) target).getClass();
                return new MyPageEffect.AppUpdateRequest();
            }
            case 2: {
                // Builds a tel: URI from the holder's current phone number text; for example, the
                // text 0212345678 gives tel:0212345678.
                String phoneUri = "tel:" + ((BankAccountHolder) target).phoneNumberView.getText();
                new NavigationEvent.CallEvent(phoneUri).navigate();
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                BdsInput bdsInput = (BdsInput) target;
                // The password is shown or masked only when the end buttons are on and the input
                // is not DISABLE. Otherwise the click is ignored.
                if (bdsInput.getShowEndButtons() && bdsInput.getCurrentInputState() != BdsInput.BdsInputState.DISABLE) {
                    if (bdsInput.isPasswordVisible()) {
                        bdsInput.hidePassword();
                    } else {
                        bdsInput.showPassword();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
