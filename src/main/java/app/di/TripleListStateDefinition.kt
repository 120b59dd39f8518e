/*
 * Builds SellerFilterViewModel from exactly three caller parameters, read by position rather than
 * by type.
 */
package app.di

import app.callbacks3.SellerFilterItem
import app.callbacks3.SellerFilterViewModel
import brandi.response.FilterEntity
import brandi.response.CategoryData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TripleListStateDefinition : Function2<Scope, ParametersHolder, SellerFilterViewModel> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): SellerFilterViewModel = parameters.values.let {
        SellerFilterViewModel(
            it[0] as CategoryData,
            it[1] as List<SellerFilterItem>,
            it[2] as List<FilterEntity>
        )
    }
}
