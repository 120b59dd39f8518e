/*
 * Fills a lazy column for the coupon screen in a fixed order. First comes an optional guide header
 * built from the host view model's guide title and description. Then one download row per coupon,
 * then one trailing item. Each entry is a CouponScreenHost item, wrapped as a composable lambda
 * and given the host so its taps can reach it.
 */
package app.coupon

import androidx.compose.runtime.internal.composableLambdaInstance
import brandi.response.CouponModels.Coupon
import app.base.compose.LazyColumnScope

internal class CouponListContent(
    private val owner: CouponScreenHost,
    private val coupons: List<Coupon>,
    private val isExpanded: Boolean
) : (LazyColumnScope) -> Unit {
    override fun invoke(lazyColumnContent: LazyColumnScope) {
        val host = owner
        val initialList2 = host.viewModel
        val couponGuideTitle = initialList2.couponGuideTitle
        val couponGuideDescription = initialList2.couponGuideDescription

        // 쿠폰 이미지 와 닫기 버튼 작성
        if (couponGuideTitle.isNotEmpty() && couponGuideDescription.isNotEmpty()) {
            // The header is added only when both the title and the description are non-empty;
            // isExpanded is passed to it unchanged.
            val closeButtonItem =
                CouponScreenHost.CloseButtonItem(
                    couponGuideTitle,
                    couponGuideDescription,
                    isExpanded,
                    host
                )
            lazyColumnContent.item(
                null,
                null,
                composableLambdaInstance(-1137871533, true, closeButtonItem)
            )
        }

        // Rows keep the order of coupons; an empty list adds no rows.
        for (coupon in coupons) {
            val downloadButtonItem = CouponScreenHost.DownloadButtonItem(coupon, host)
            lazyColumnContent.item(
                null,
                null,
                composableLambdaInstance(2029854549, true, downloadButtonItem)
            )
        }

        // With zero or one coupon, the trailing item is left out.
        if (coupons.size > 1) {
            lazyColumnContent.item(null, null, `ComposableSingletons$CouponScreenHostKt`.`lambda-2`)
        }
    }
}
