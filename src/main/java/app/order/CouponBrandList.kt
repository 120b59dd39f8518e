/*
 * Composable list item that renders the given coupon products through the shared coupon list, with
 * a click handler that opens each product's detail.
 */
package app.order

import brandi.response.CouponShopProductsData
import app.compose2.showCouponList as CouponList
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

 class CouponBrandList(
    private val count: Int,
    private val brands: List<CouponShopProductsData.CouponProductBean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // remember keeps one handler instance across recompositions.
        val onBrandClick = remember { BrandClickHandler() }
        CouponList(brands, count, onBrandClick)
    }
}
