/*
 * Defines every event the exchange/refund screen can send to ExchangeRefundViewModel through
 * sendEvent, grouped into step, input and button actions under one sealed root that is also a
 * PagerScreenEvent. Because each level is sealed, a when over these types can be exhaustive, so a
 * new subclass forces every such handler to cover it. In the code shown, the fragment sends
 * SelectPhotoList, and the function classes send SelectBank, ChangeBottomSheetType and MoveStep.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import photopicker.MediaStoreImage
import androidx.compose.ui.text.input.TextFieldValue
import app.refund2.BottomSheetType
import app.refund2.PaymentMethod as DeliveryPaymentType
import app.refund2.Step
import brandi.response.OrderRequestCancelData.DataBean.BanksBean
import brandi.response.SubReasonData
import app.base.ui.PagerScreenEvent

sealed class ExchangeRefundAction : PagerScreenEvent {

    sealed class StepAction : ExchangeRefundAction() {

        /**
         * Jumps straight to a given Step. OnDeliveryInfoFunction sends it with Step.DELIVERY_INFO
         * right after setting the bottom sheet to NONE.
         */
        data class MoveStep(
            val step: Step
        ) : StepAction()

        object Submit : StepAction()

        object Next : StepAction()

        object ClearEstimate : StepAction()

        object RequestEstimate : StepAction()

        object AddPhoto : StepAction()

        data class DeletePhoto(
            val photo: MediaStoreImage
        ) : StepAction()
    }

    sealed class InputAction : ExchangeRefundAction() {

        data class ChangeBottomSheetType(
            val bottomSheetType: BottomSheetType
        ) : InputAction()

        /**
         * Carries only the reason's id string, while SelectSubReasonData below carries the whole
         * SubReasonData object.
         */
        data class SelectReasonData(
            val reasonDataId: String
        ) : InputAction()

        data class SelectSubReasonData(
            @JvmField val subReasonData: SubReasonData
        ) : InputAction()

        object ResetReason : InputAction()

        object PrivacyAgreement : InputAction()

        /**
         * Text input arrives as an TextFieldValue value rather than a plain String; the account name and
         * number events use the same type.
         */
        data class ReasonInputText(
            val inputText: TextFieldValue
        ) : InputAction()

        data class SelectDeliveryPaymentType(
            val selectedDeliveryPaymentType: DeliveryPaymentType,
        ) : InputAction()

        data class SelectPhotoList(
            val photoList: ArrayList<MediaStoreImage>
        ) : InputAction()

        data class SelectBank(
            val bankData: BanksBean
        ) : InputAction()

        data class ChangeAccountName(
            val inputText: TextFieldValue
        ) : InputAction()

        data class ChangeAccountNumber(
            val inputText: TextFieldValue
        ) : InputAction()
    }

    sealed class ButtonAction : ExchangeRefundAction() {

        object Confirm : ButtonAction()

        object ProductInfo : ButtonAction()
    }
}
