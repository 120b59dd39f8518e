/*
 * Toggles the third-party consent checkbox of the guest order-consent view and passes the new
 * state on. It goes to the view, then to the consent model's agreement cache as the third-party
 * order flag when a cache exists, then to the consent callback with THIRD_PARTY, and finally
 * through updateState.
 */
package app.epoxy;

import android.widget.TextView;

import kr.co.quavorix.brandi_app.databinding.OrderAgreeGuestBinding;
import app.order2.OrderControllerFunction2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThirdPartyToggleListener implements Function0<Unit> {
    public final OrderAgreeGuestBinding binding;
    public final ConsentViewModel consentViewModel;

    public ThirdPartyToggleListener(OrderAgreeGuestBinding orderAgreeGuestBinding, ConsentViewModel consentViewModel) {
        this.binding = orderAgreeGuestBinding;
        this.consentViewModel = consentViewModel;
    }

    @Override
    public final Unit invoke() {
        TextView txtThirdPartyInfo = this.binding.thirdPartyCheck;
        // Flips the selection first, so each later isSelected read returns the new state.
        txtThirdPartyInfo.setSelected(!txtThirdPartyInfo.isSelected());
        AgreementItem.ItemCache agreementCache = this.consentViewModel.agreementCache;
        // With no cache, the cache update is skipped but the callback and updateState still run.
        if (agreementCache != null) {
            agreementCache.setThirdPartyOrder(txtThirdPartyInfo.isSelected());
        }
        // The callback has to be an OrderControllerFunction2, or the cast below throws
        // ClassCastException.
        Function2<ConsentViewModel.ConsentType, Boolean, Unit> consentCallback = this.consentViewModel.getConsentCallback();
        ((OrderControllerFunction2) consentCallback).invoke(ConsentViewModel.ConsentType.THIRD_PARTY, txtThirdPartyInfo.isSelected());
        // Runs last, so it sees the cache and callback already updated.
        this.consentViewModel.updateState();
        return Unit.INSTANCE;
    }
}
