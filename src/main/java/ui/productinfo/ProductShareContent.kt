/*
 * Draws the action icons for the store's top bar. The Instagram icon appears only when the seller
 * has an Instagram ID, and the share button only when the seller's main site URL passes the
 * emptiness check. Either can be absent, leaving nothing drawn.
 */
package ui.productinfo

import androidx.compose.runtime.Composable
import app.compose.lambda.ActionIcon
import app.compose.lambda.ShareButton
import brandi.response.SellerInfoData
import com.brandicorp.brandi3.R
import util.collections.CollectionsUtil

class ProductShareContent(
    private val storeInfo: SellerInfoData.Info,
    private val screen: ProductInfoScreen
) {
    @Composable
    fun Content() {
        val instagramId = storeInfo.instagramId
        if (instagramId != null) {
            ActionIcon(
                R.drawable.ic_insta_line_r,
                OpenInstagramAction(screen)
            )
        }
        val shareUrl = storeInfo.sellerMainSiteUrl
        if (!CollectionsUtil.isEmpty(null, shareUrl)) {
            // shareUrl!! throws if a null URL gets past the check above.
            ShareButton(
                shareUrl!!,
                StoreInfoJsonAction(screen)
            )
        }
    }
}
