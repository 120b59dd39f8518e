package app.di

import app.order.actions.CancelPriceState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new CancelPriceState.
 */
class CancelPriceStateFactory : (Scope, ParametersHolder) -> CancelPriceState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancelPriceState {
        return CancelPriceState()
    }
}
