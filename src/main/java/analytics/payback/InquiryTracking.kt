package analytics.payback

import brandi.response.QnAListDataWithTotalCount
import org.json.JSONObject

/**
 * A product inquiry was registered: its type's name and the product's name go to Amplitude. A
 * missing type or name is sent as null.
 */
fun PaybackComponent.sendInquiryComplete(
    inquiryType: QnAListDataWithTotalCount.DataBean.InquiryTypesData?,
    productName: String?,
) {
    eventTracker.track(
        "상품문의_등록_완료",
        JSONObject()
            .put("문의유형", inquiryType?.name)
            .put("상품명", productName)
    )
}
