/*
 * A product click, with its optional product and referral text, typed as a timer-state subtype.
 */
package app.home

import app.proto.NonBlankText
import brandi.response.ProductListData

data class ProductClick(
    val productData: ProductListData.ProductDataBean?,
    val amplitudeProductReferralBuilder: NonBlankText?
) : HomeTodayTimerState()
