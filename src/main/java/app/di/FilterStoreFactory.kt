package app.di

import app.event.FilterStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition for [FilterStore]; kind 0 is the only one registered.
 */
class FilterStoreFactory(val kind: Int) : (Scope, ParametersHolder) -> FilterStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterStore = FilterStore()
}
