/*
 * Function0 whose behaviour is chosen by type: type 0 reads the navbar's bdsListener and returns
 * Unit with no other effect, while any other type toggles the Google link on a
 * LinkSnsAccountFragment. The toggle reads the selected state of the binding's third button,
 * linking when it is unselected and unlinking when selected. target must match the type, or the
 * cast fails.
 */
package app.navbar.inflate;

import app.databinding.ImageButtonBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment;
import kr.co.fenlerex.core.widget.navbar.BdsNavbarBasic;

public final class GoogleToggleAction implements Function0 {
    public final int type;
    public final Object target;

    public GoogleToggleAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                BdsNavbarBasic.NavbarClickListener listener = ((BdsNavbarBasic) this.target).bdsListener;
                return Unit.INSTANCE;
            }
            default: {
                LinkSnsAccountFragment fragment = (LinkSnsAccountFragment) this.target;
                boolean selected = ((ImageButtonBarBinding) fragment.getBinding()).thirdButton.isSelected();
                LinkSnsAccountFragment.SnsType snsType = LinkSnsAccountFragment.SnsType.GOOGLE;
                if (!selected) {
                    fragment.linkSns(snsType);
                } else {
                    fragment.unlinkSns(snsType);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
