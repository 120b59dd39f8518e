package app.compose.mypage;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.databinding.ActivityProfileEditBinding;
import app.consent2.ConsentDialogFragment;
import app.consent2.FragmentResultAdapter;
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment;
import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent;
import brandi.response.MyProfileData;
import app.product.ProfileEditResultHandler;
import app.topbar.TopBarUtils;

/**
 * Kind 0 runs target as a Function0. Kind 1 handles a click on the birth date. Any other kind
 * wraps target in a member tracking event.
 */
public final class MultiModeLambda implements Function0 {
    public final int kind;
    public final Object target;

    public MultiModeLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1: {
                ProfileEditFragment fragment = (ProfileEditFragment) target;
                CharSequence text = ((ActivityProfileEditBinding) fragment.getBinding()).tvContentsBirth.getText();
                // A null or empty birth date opens the consent dialog first. A set one opens the
                // date picker at once.
                if (text == null || text.length() == 0) {
                    // Ask for consent first and continue once the dialog reports its result
                    ProfileEditResultHandler handler = new ProfileEditResultHandler(fragment);
                    // uniqueTag goes into the dialog's "requestKey" argument and is also passed to
                    // both show and setFragmentResultListener, so all three uses must stay the same
                    // value.
                    String uniqueTag = TopBarUtils.uniqueTag(fragment);
                    ConsentDialogFragment consentDialogFragment = new ConsentDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("requestKey", uniqueTag);
                    bundle.putBoolean("isSignUpPage", false);
                    bundle.putBoolean("isCancel", false);
                    consentDialogFragment.setArguments(bundle);
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    consentDialogFragment.show(fragmentManager, uniqueTag);
                    fragmentManager.setFragmentResultListener(uniqueTag, fragment, new FragmentResultAdapter(handler));
                    return Unit.INSTANCE;
                }
                fragment.handleEditResult();
                return Unit.INSTANCE;
            }
            default:
                // The cast requires target to be a MyProfileData.DataBean. The other three event
                // arguments are always null here.
                return new TrackingEvent.TrackerEvent.UserMember((MyProfileData.DataBean) target, null, null, null);
        }
    }
}
