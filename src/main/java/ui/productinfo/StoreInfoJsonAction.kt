/*
 * Click action given to the store share button. On each call it reads the store number and name
 * from the screen's view model.
 */
package ui.productinfo

import org.json.JSONObject

class StoreInfoJsonAction(
    private val productInfoScreen: ProductInfoScreen
) : () -> Unit {
    override fun invoke() {
        val sellerInfo = productInfoScreen.viewModel.sellerInfo
        JSONObject().apply {
            put("스토어번호", sellerInfo.sellerId)
            put("스토어명", sellerInfo.sellerName)
        }
    }
}
