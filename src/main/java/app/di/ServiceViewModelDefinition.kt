/*
 * Koin definition that builds SnsViewModelBase, handing it the AccountApi resolved from the scope
 * and ignoring caller parameters.
 */
package app.di

import api2.AccountApi
import app.sns.callbacks.SnsViewModelBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceViewModelDefinition : Function2<Scope, ParametersHolder, SnsViewModelBase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SnsViewModelBase =
        SnsViewModelBase(
            scope.get<AccountApi>()
        )
}
