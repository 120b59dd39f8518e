/*
 * Runs one of two fragment actions by kind. Kind 0 presses back on the purchase-completed
 * fragment's activity. Any other kind copies the consent checkbox state into the profile view
 * model. The target must be the fragment type its kind expects.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.base.BaseFragment;
import app.databinding.ProfileBinding;

import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment;
import kr.co.quavorix.brandi_app.app.page.delivery_frag.PurchaseCompletedFragment;

public final class FragmentCloser implements Function0 {
    public final int kind;
    public final BaseFragment target;

    /**
     * The constructor takes the fragment first and the kind second.
     */
    public FragmentCloser(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.target = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ProfileEditFragment profileEditFragment = (ProfileEditFragment)this.target;
                // The checkbox is read when the callback runs, so the view model gets its state at
                // that moment. The binding must be a ProfileBinding, so the view has to exist.
                profileEditFragment.getViewModel().marketingAgreed = ((ProfileBinding)profileEditFragment.getBinding()).consentCheckBox.isChecked();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        ((PurchaseCompletedFragment)this.target).requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
