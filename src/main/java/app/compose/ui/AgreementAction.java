/*
 * Packs two click handlers from the ordering screens into one Function0, chosen by a variant
 * number fixed at construction. Variant 0 reports a fixed label through a NoticeClickFunction and
 * then runs a follow-up callback. Every other variant sets all guest consent checkboxes to the
 * same state, reports each consent type to the view model's callback, and copies the choice into
 * the agreement cache when one exists. The two Object fields change meaning with the variant, so
 * the creator must pass matching types or the casts in invoke throw.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.databinding.OrderAgreeGuestBinding;
import app.epoxy.AgreementItem;
import app.epoxy.ConsentViewModel;
import app.home3.NoticeClickFunction;
import app.order2.OrderControllerFunction2;

public final class AgreementAction implements Function0 {
    /**
     * Zero selects the navigation branch; any other value, not only 1, selects the consent toggle.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public AgreementAction(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NoticeClickFunction navigateFun = (NoticeClickFunction) this.first;
                Function0 onSuccess = (Function0) this.second;
                navigateFun.invoke("주문/배송조회가기");
                onSuccess.invoke();
                return Unit.INSTANCE;
            default:
                ConsentViewModel consentViewModel = (ConsentViewModel) this.first;
                // The new state is the inverse of the all-check box in the binding passed as
                // second, e.g. a selected box gives false, which clears all four boxes below.
                boolean selected = !((OrderAgreeGuestBinding) this.second).allCheck.isSelected();
                OrderAgreeGuestBinding binding = consentViewModel.getBinding();
                binding.termsCheck.setSelected(selected);
                binding.privacyCheck.setSelected(selected);
                binding.thirdPartyCheck.setSelected(selected);
                binding.allCheck.setSelected(selected);
                // The callback is cast to OrderControllerFunction2 for each of the four calls, so
                // any other Function2 implementation fails with ClassCastException.
                Function2<ConsentViewModel.ConsentType, Boolean, Unit> onConsentChanged = consentViewModel.getConsentCallback();
                ConsentViewModel.ConsentType consentType = ConsentViewModel.ConsentType.TERMS;
                Boolean valueOf = Boolean.valueOf(selected);
                ((OrderControllerFunction2) onConsentChanged).invoke(consentType, valueOf);
                ((OrderControllerFunction2) consentViewModel.getConsentCallback()).invoke(ConsentViewModel.ConsentType.PRIVACY_COLLECT, valueOf);
                ((OrderControllerFunction2) consentViewModel.getConsentCallback()).invoke(ConsentViewModel.ConsentType.THIRD_PARTY, valueOf);
                ((OrderControllerFunction2) consentViewModel.getConsentCallback()).invoke(ConsentViewModel.ConsentType.ALL, valueOf);
                // A null cache skips only the cache writes; the checkboxes and callback calls
                // above have already run.
                AgreementItem.ItemCache agreementCache = consentViewModel.agreementCache;
                if (agreementCache != null) {
                    agreementCache.setAgreement(selected);
                }
                if (agreementCache != null) {
                    agreementCache.setPolicy(selected);
                }
                if (agreementCache != null) {
                    agreementCache.setThirdPartyOrder(selected);
                }
                return Unit.INSTANCE;
        }
    }
}
