package app.di

import api2.ListApi
import app.cart.ui.PbOrderViewModel
import brandi.response.CouponShopProductsDetailData
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One class shared by several callbacks, chosen by [kind]:
 * 0 is the Koin `viewModel` definition for [PbOrderViewModel], whose data and
 * number come from the definition parameters; any other value builds a
 * "product" text from an index.
 */
class ProductTitleViewModelFactory(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val scope = first as Scope
                val params = second as ParametersHolder
                // Both required values are read before the scope lookup, so a missing one throws
                // without resolving ListApi.
                val coupon_extracted = params.getOrNull<CouponShopProductsDetailData.DataBean>(CouponShopProductsDetailData.DataBean::class)
                    ?: throw DefinitionParameterException("No value found for type '${CouponShopProductsDetailData.DataBean::class.java.name}'")
                // Int::class.javaObjectType.kotlin names java.lang.Integer, the class of an Int
                // held as Any.
                val domain_product_extracted = params.getOrNull<Int>(Int::class.javaObjectType.kotlin)
                    ?: throw DefinitionParameterException("No value found for type '${Int::class.javaObjectType.name}'")
                val listApi = scope.get<ListApi>(ListApi::class, null, null)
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
