/*
 * Koin definition that builds LinkSnsAccountViewModel, passing the AccountApi from the resolving
 * scope as its repository and ignoring caller parameters.
 */
package app.di

import api2.AccountApi
import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigViewModelDefinition : Function2<Scope, ParametersHolder, LinkSnsAccountViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LinkSnsAccountViewModel =
        LinkSnsAccountViewModel(
            repository = scope.get<AccountApi>()
        )
}
