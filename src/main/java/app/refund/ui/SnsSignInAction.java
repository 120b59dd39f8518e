/*
 * Function0 whose behaviour depends on variant. With 0, target is treated as an optional Function0
 * and called if non-null. Any other value treats target as a LinkSnsAccountFragment and toggles
 * its NAVER link.
 */
package app.refund.ui;

import app.databinding.ImageButtonBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment;

public final class SnsSignInAction implements Function0 {
    public final int variant;
    public final Object target;

    public SnsSignInAction(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Every variant other than 0 lands here, and a target that is not a
            // LinkSnsAccountFragment throws ClassCastException. If the fifth button is selected,
            // NAVER is unlinked; otherwise it is linked.
            default:
                LinkSnsAccountFragment fragment = (LinkSnsAccountFragment) obj;
                boolean isSelected = ((ImageButtonBarBinding) fragment.getBinding()).fifthButton.isSelected();
                LinkSnsAccountFragment.SnsProvider snsProvider = LinkSnsAccountFragment.SnsProvider.NAVER;
                if (isSelected) {
                    fragment.unlink(snsProvider);
                } else {
                    fragment.link(snsProvider);
                }
                return Unit.INSTANCE;
        }
    }
}
