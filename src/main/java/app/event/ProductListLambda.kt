package app.event

import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import brandi.response.ProductListData

// kind 0: adds the loaded products to the fragment's controller
// other kinds: sale title taken from the captured filter's min sale position
class ProductListLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as EventPageFragment
                val productListData = p1 as ProductListData?
                fragment.controller.addProductList(productListData?.data)
                return Unit
            }
            else -> {
                // Same fallback as the max sale title: an empty string when any link in the chain
                // is null.
                val productFilter = target as ProductFilter?
                return productFilter?.pricePercentFilter?.let { filter ->
                    filter.percentFilterItems?.get(filter.minSalePosition)?.endText
                } ?: ""
            }
        }
    }
}
