/*
 * Builds a PaybackComponent around the RootApplication resolved from the scope, so RootApplication
 * must itself be registered for this to resolve.
 */
package app.di

import kr.co.quavorix.brandi_app.RootApplication
import analytics.payback.PaybackComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RootApplicationSingleDefinition : Function2<Scope, ParametersHolder, PaybackComponent> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaybackComponent =
        PaybackComponent(
            rootApp = scope.get<RootApplication>()
        )
}
