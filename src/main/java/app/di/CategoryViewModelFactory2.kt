package app.di

import api2.ShopApi
import reviewfilter.ReviewCategoryFilterTypeItem
import reviewfilter2.ReviewFilterViewModel

/**
 * Koin `viewModel` definition for [ReviewFilterViewModel]. The text parameter is
 * required; the filter type is optional and stays null when none was passed.
 */
internal class CategoryViewModelFactory2 : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        val text = params.a<String>(String::class)
            ?: throw q10.b_2("No value found for type '${String::class.java.name}'")
        // Takes the first ReviewCategoryFilterTypeItem among the values; later matches are
        // ignored, and none gives null, which the ViewModel receives.
        val filterType = params.a.firstOrNull { it is ReviewCategoryFilterTypeItem } as ReviewCategoryFilterTypeItem?
        val gson: ShopApi = scope.a(ShopApi::class, null, null)
        return ReviewFilterViewModel(
            text,
            filterType,
            gson,
        )
    }
}
