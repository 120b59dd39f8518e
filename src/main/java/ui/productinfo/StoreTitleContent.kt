package ui.productinfo

import androidx.compose.runtime.Composable
import app.compose.lambda.HeaderText
import brandi.response.SellerInfoData

/**
 * The store info screen's top bar title: the store's name, or nothing for a store without one.
 */
class StoreTitleContent(
    private val storeInfo: SellerInfoData.Info
) {
    @Composable
    fun Content() {
        HeaderText(storeInfo.sellerName.orEmpty())
    }
}
