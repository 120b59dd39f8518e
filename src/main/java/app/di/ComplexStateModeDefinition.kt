/*
 * Chooses its role by kind. Kind 0 acts as a Koin definition that builds
 * PhotoReviewImagesViewModel from two scope services and four caller parameters. Every other kind
 * acts as a (String, Bundle) callback that returns Unit. The arguments are typed Any, so using the
 * object in the wrong role fails with a ClassCastException at the first cast.
 */
package app.di

import android.os.Bundle
import api2.RequestFactory
import api2.ShopApi
import app.filter.ProductFilter
import app.home.products.PhotoReviewImagesViewModel
import brandi.response.CategoryData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ComplexStateModeDefinition(@JvmField val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> (p1 as Scope).run {
            val parameters = p2 as ParametersHolder

            PhotoReviewImagesViewModel(
                shopApi = get<ShopApi>(),
                requestFactory = get<RequestFactory>(),
                initialCategory = parameters.get<CategoryData>(),
                productFilter = parameters.get<ProductFilter>(),
                selectedCategory = parameters.get<CategoryData>(),
                categories = parameters.get<List<*>>().filterIsInstance<CategoryData>(),
            )
        }
        // Fragment result listener (requestKey, bundle) that does nothing
        else -> {
            p1 as String
            p2 as Bundle
            Unit
        }
    }
}
