package app.di

import api2.ShopApi
import reviewfilter.ReviewCategoryFilterTypeItem
import reviewfilter2.ReviewFilterViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.error.DefinitionParameterException

/**
 * Koin `viewModel` definition for [ReviewFilterViewModel]. The text parameter is
 * required; the filter type is optional and stays null when none was passed.
 */
internal class CategoryViewModelFactory2 : (Scope, ParametersHolder) -> ReviewFilterViewModel {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ReviewFilterViewModel {
        val text = params.getOrNull<String>(String::class)
            ?: throw DefinitionParameterException("No value found for type '${String::class.java.name}'")
        // Takes the first ReviewCategoryFilterTypeItem among the values; later matches are
        // ignored, and none gives null, which the ViewModel receives.
        val filterType = params.values.firstOrNull { it is ReviewCategoryFilterTypeItem } as ReviewCategoryFilterTypeItem?
        val gson: ShopApi = scope.get<ShopApi>(ShopApi::class, null, null)
        return ReviewFilterViewModel(
            text,
            filterType,
            gson,
        )
    }
}
