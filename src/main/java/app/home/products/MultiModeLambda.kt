package app.home.products

import api2.DeliveryApi
import point.viewmodel.PointListViewModel
import org.koin.core.scope.Scope

/**
 * Modes 0 and any value other than 1 build string keys; mode 1 builds a PointListViewModel. p2 is
 * never read.
 */
internal class MultiModeLambda(private val mode: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when(mode) {
            0 -> {
                // p1 must be an Int, or the cast throws; 7 gives "product7".
                val index = p1 as Int
                "product$index"
            }
            1 -> {
                val scope = p1 as Scope
                PointListViewModel(
                    scope.get<DeliveryApi>(
                        DeliveryApi::class,
                        null, null
                    ) as DeliveryApi
                )
            }
            else -> {
                // Any mode but 0 or 1 ends here; 7 gives "BookmarkProduct7".
                val index = p1 as Int
                "BookmarkProduct$index"
            }
        }
    }

}
