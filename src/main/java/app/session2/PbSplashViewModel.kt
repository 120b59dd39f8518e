package app.session2

import api2.ListApi
import app.base.ui.Tagged
import app.model.Result
import brandi.response.PayBackSellersResponse
import brandi.response.PbSellerInfoData
import kotlinx.coroutines.flow.Flow

/**
 * The payback splash's view model: SessionController, which Koin builds from the seller id
 * ("pbSellerId") and the payback ListApi.
 */
typealias PbSplashViewModel = SessionController

/** Effects of the payback splash. */
sealed class PbSplashEffect : Tagged {
    /** The seller is missing or not running payback now; the splash reloads and says so. */
    object NotActiveSeller : PbSplashEffect()
}

/** The payback seller's info (ListApi.requestBySellerNo, one result). */
@Suppress("UNCHECKED_CAST")
fun ListApi.fetchSellerInfo(sellerId: String): Flow<Result<PbSellerInfoData>> =
    requestBySellerNo(sellerId) as Flow<Result<PbSellerInfoData>>

/** The member's activation of the payback seller (ListApi.fetchByName, one result). */
@Suppress("UNCHECKED_CAST")
fun ListApi.fetchSellersActivation(sellerId: String): Flow<Result<PayBackSellersResponse>> =
    fetchByName(sellerId) as Flow<Result<PayBackSellersResponse>>
