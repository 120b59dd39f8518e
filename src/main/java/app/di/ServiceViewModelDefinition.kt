package app.di

import api2.AccountApi
import app.sns.callbacks.SnsViewModelBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SnsViewModelBase from the scope's AccountApi. Parameters are unused.
 */
class ServiceViewModelDefinition : Function2<Scope, ParametersHolder, SnsViewModelBase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SnsViewModelBase =
        SnsViewModelBase(
            p1.get<AccountApi>()
        )
}
