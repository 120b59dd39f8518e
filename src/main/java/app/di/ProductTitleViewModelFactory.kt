package app.di

import api2.ListApi
import app.cart.ui.PbOrderViewModel
import brandi.response.CouponShopProductsDetailData

/**
 * One class shared by several callbacks, chosen by [kind]:
 * 0 is the Koin `viewModel` definition for [PbOrderViewModel], whose data and
 * number come from the definition parameters; any other value builds a
 * "product" text from an index.
 */
internal class ProductTitleViewModelFactory(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val scope = first as x10.a_2
                val params = second as u10.a_2
                // Both required values are read before the scope lookup, so a missing one throws
                // without resolving ListApi.
                val coupon_extracted = params.a<CouponShopProductsDetailData.DataBean>(CouponShopProductsDetailData.DataBean::class)
                    ?: throw q10.b_2("No value found for type '${CouponShopProductsDetailData.DataBean::class.java.name}'")
                // Int::class.javaObjectType.kotlin names java.lang.Integer, the class of an Int
                // held as Any.
                val domain_product_extracted = params.a<Int>(Int::class.javaObjectType.kotlin)
                    ?: throw q10.b_2("No value found for type '${Int::class.javaObjectType.name}'")
                val listApi = scope.a<ListApi>(ListApi::class, null, null)
                return PbOrderViewModel(
                    coupon_extracted,
                    domain_product_extracted,
                    listApi,
                )
            }
            else -> {
                // Non-zero kinds need an Int first argument; index 2 gives "product2".
                val index = first as Int
                return "product$index"
            }
        }
    }
}
