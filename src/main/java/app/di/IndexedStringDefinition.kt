/*
 * Serves two unrelated roles, chosen by kind. Kind 0 acts as a definition that builds a
 * TotalReviewViewModel from the scope's ShopApi, and any other kind turns an Int into a key
 * string.
 */
package app.di

import api2.ShopApi
import app.page.review.TotalReviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IndexedStringDefinition(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Other kinds expect an Int and a List and throw ClassCastException otherwise; for
        // example, p1 = 42 yields "product42".
        return when (kind) {
            0 -> {
                p1 as Scope
                p2 as ParametersHolder
                val shopApi = p1.get<ShopApi>()
                TotalReviewViewModel(shopApi)
            }
            else -> {
                (p1 as Int)
                (p2 as List<*>)
                "product$p1"
            }
        }
    }
}
