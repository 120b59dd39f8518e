package app.di

import api2.AccountApi
import app.passwordpage.PasswordPageState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The AccountApi comes from the scope.
 */
class PasswordStateFactory : (Scope, ParametersHolder) -> PasswordPageState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordPageState {
        val accountApi = scope.get<AccountApi>()
        return PasswordPageState(accountApi)
    }
}
