/*
 * Flips the selected state of the binding's labelText, then reports the new state to the holder's
 * listener if one is set.
 */
package app.epoxy;

import android.widget.TextView;

import app.databinding.ImageTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceController;

public final class ToggleSelectedFunction implements Function0 {

    public final ImageTextBinding holder;
    public final PrivacyAgreeModel.PrivacyAgreeHolder model;

    public ToggleSelectedFunction(ImageTextBinding holder, PrivacyAgreeModel.PrivacyAgreeHolder model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        TextView textView = this.holder.labelText;
        // XOR with true negates the flag, so true becomes false and false becomes true. The
        // listener below reads isSelected after this, so it receives the new state.
        textView.setSelected(textView.isSelected() ^ true);
        OrderCancelPriceController.PrivacyAgreeSetter privacyAgreeSetter = this.model.listener;
        if (privacyAgreeSetter != null) {
            privacyAgreeSetter.invoke(textView.isSelected());
        }
        return Unit.INSTANCE;
    }
}
