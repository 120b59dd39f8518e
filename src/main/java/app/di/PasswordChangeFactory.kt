/*
 * Koin definition that creates a new ChangePasswordNeedViewModel on each call, with the AccountApi
 * resolved from the given scope.
 */
package app.di

import api2.AccountApi
import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordNeedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The AccountApi comes from the scope.
 */
class PasswordChangeFactory : (Scope, ParametersHolder) -> ChangePasswordNeedViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordNeedViewModel {
        // A missing AccountApi binding makes scope.get throw here, before the view model is
        // constructed.
        val accountApi = scope.get<AccountApi>()
        return ChangePasswordNeedViewModel(accountApi)
    }
}
