/*
 * One Function0 type covers three click behaviours chosen by variant. With 0, it flips a boolean
 * held in a MutableState. With 1, it forwards to a navbar's listener if one is set. Any other
 * value toggles the APPLE link on a LinkSnsAccountFragment. target must have the type its variant
 * expects, or the cast throws.
 */
package app.refund.ui;

import app.databinding.ImageButtonBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment;
import kr.co.fenlerex.core.widget.navbar.BdsNavbarBasic;

import u0.MutableState;

public final class ToggleOrNavClickAction implements Function0 {
    public final int variant;
    public final Object target;

    public ToggleOrNavClickAction(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                MutableState snsAddPreferCU$delegate = (MutableState) obj;
                // Reads, negates and writes back the value; a value that is not a Boolean throws
                // on the cast.
                snsAddPreferCU$delegate.setValue(!((Boolean) snsAddPreferCU$delegate.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 1:
                BdsNavbarBasic navbar = (BdsNavbarBasic) obj;
                BdsNavbarBasic.NavbarClickListener navbarClickListener = navbar.bdsListener;
                if (navbarClickListener != null) navbarClickListener.onClick();
                return Unit.INSTANCE;
            default:
                LinkSnsAccountFragment fragment = (LinkSnsAccountFragment) obj;
                // If the first button is selected, APPLE is unlinked; otherwise it is linked.
                boolean isSelected = ((ImageButtonBarBinding) fragment.getBinding()).firstButton.isSelected();
                LinkSnsAccountFragment.SnsProvider snsProvider = LinkSnsAccountFragment.SnsProvider.APPLE;
                if (isSelected) {
                    fragment.unlink(snsProvider);
                } else {
                    fragment.link(snsProvider);
                }
                return Unit.INSTANCE;
        }
    }
}
