/*
 * Holds a product-page click event. Every field has a default, so callers pass only the sections
 * they have, and any omitted section stays null.
 */
package app.navigation

import app.model.ProductItemResponse
import app.model.ProductMetaResponse
import app.model.QnAListResponse

sealed class ProductEvent {
    /**
     * eventName defaults to a fixed label, and reviewType defaults to "none".
     */
    data class ClickInProductEvent(
        val eventName: String = "상품정보 - 리뷰 더보기 클릭",
        val productItemDataSection1: ProductItemResponse.ProductItemDataSection? = null,
        val productTotalCount: String? = null,
        val productMetaData: ProductMetaResponse.ProductMetaData? = null,
        val qnAListDataWithTotalCount: QnAListResponse.QnAListDataWithTotalCount? = null,
        val reviewType: String = "none"
    ) : ProductEvent()
}
