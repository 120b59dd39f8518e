package app.category.ui

import app.callbacks2.CouponDetailViewModel
import android.os.Bundle
import api2.ListApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * idx selects the role. 0 builds list keys; any other value builds a coupon view model.
 */
class ModelFactory(val idx: Int) : (Any?, Any?) -> Any by { p1, p2 ->
    when (idx) {
        0 -> {
            val index = p1 as Int
            // Throws ClassCastException if the row is not a list.
            p2 as List<*>
            "Product$index"
        }
        else -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            // The coupon id is the "couponId" entry of the arguments Bundle the detail fragment passes.
            val couponId = parameters.get<Bundle>().getString("couponId")!!

            CouponDetailViewModel(couponId, scope.get<ListApi>())
        }
    }
}
