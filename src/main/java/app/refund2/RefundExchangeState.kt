/*
 * Holds each part of the refund/exchange form as its own saved value: current step, open bottom
 * sheet, reason choice and text, attached photos, refund estimate, delivery payment type, and bank
 * account details with privacy consent. Every field is wrapped in SavedValueState or
 * PagedListState, not held as a plain value. Several fields are nullable, so null is a valid state
 * that readers of this class must handle.
 */
package app.refund2

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenState
import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import brandi.response.OrderRequestCancelData
import brandi.response.RefundEstimateData
import photopicker.MediaStoreImage
import brandi.response.SubReasonData

data class RefundExchangeState(
    val step: SavedValueState<Step>,
    val bottomSheetType: SavedValueState<BottomSheetType>,
    // 선택한 상품의 상세 정보박스에 대한 확장, 감추기 모드
    val isProductInfoExpand: SavedValueState<Boolean>,
    // 사유 텍스트 필드
    val reasonInputText: SavedValueState<TextFieldValue>,
    val selectPhotoList: PagedListState<MediaStoreImage>,
    val selectReasonId: SavedValueState<String>,
    // 케이스에서 선택하는 사유
    val selectSubReason: SavedValueState<SubReasonData?>,
    val refundEstimateData: SavedValueState<RefundEstimateData?>,
    val selectedDeliveryPaymentType: SavedValueState<PaymentMethod>,

    val selectedBank: SavedValueState<OrderRequestCancelData.DataBean.BanksBean?>,
    // 예금주
    val accountNameInputText: SavedValueState<TextFieldValue>,
    // 계좌번호
    val accountNumberInputText: SavedValueState<TextFieldValue>,
    val isPrivacyAgreement: SavedValueState<Boolean?>,
)  : PagerScreenState {

    /** The photos attached to the request (at most three), as the photo button reads them. */
    val selectedPhotos: PagedListState<MediaStoreImage> get() = selectPhotoList

    /**
     * Replaces the generated data-class text with a State( prefix but lists the same thirteen
     * constructor properties in order; a new property must be added here by hand or it will not
     * appear in the output.
     */
    override fun toString(): String =
        "State(step=$step, bottomSheetType=$bottomSheetType, isProductInfoExpand=$isProductInfoExpand" +
            ", reasonInputText=$reasonInputText, selectPhotoList=$selectPhotoList" +
            ", selectReasonId=$selectReasonId, selectSubReason=$selectSubReason" +
            ", refundEstimateData=$refundEstimateData, selectedDeliveryPaymentType=$selectedDeliveryPaymentType" +
            ", selectedBank=$selectedBank, accountNameInputText=$accountNameInputText" +
            ", accountNumberInputText=$accountNumberInputText, isPrivacyAgreement=$isPrivacyAgreement)"
}
