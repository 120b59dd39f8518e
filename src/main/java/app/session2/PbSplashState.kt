/*
 * Holds the splash's three saved values: seller info, seller activation detail and any maintenance
 * response, each nullable until loaded.
 */
package app.session2

import app.base.ui.SavedValueState
import app.base.ui.PagerScreenState
import app.model.dto.MaintenanceResponse
import brandi.response.PayBackSellersResponse
import response.SizeDetailResponse.SizeDetail
import brandi.response.PbSellerInfoData

data class PbSplashState(
    val pbSellerInfoData: SavedValueState<PbSellerInfoData.DataBean?>,
    val pbSellersActivationData: SavedValueState<SizeDetail?>,
    val maintenanceResponse: SavedValueState<MaintenanceResponse?>
) : PagerScreenState {
    /**
     * Prints under the short name State and lists all three values, overriding the data class
     * default.
     */
    override fun toString(): String =
        "State(pbSellerInfoData=$pbSellerInfoData, pbSellersActivationData=$pbSellersActivationData, maintenanceResponse=$maintenanceResponse)"
}
