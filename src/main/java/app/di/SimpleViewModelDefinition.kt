/*
 * Returns a fresh RecentProductViewModel on every call and reads nothing from the scope or the
 * parameters.
 */
package app.di

import app.product2.RecentProductViewModel
import u10.ParametersHolder
import x10.Scope

class SimpleViewModelDefinition : Function2<Scope, ParametersHolder, RecentProductViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentProductViewModel = RecentProductViewModel()
}
