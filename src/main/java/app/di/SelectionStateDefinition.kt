/*
 * Builds the app.zenvatra ZenvaTraViewModel, taking a SelectionParam from the caller as its state
 * and ShopApi from the scope.
 */
package app.di

import api2.ShopApi
import app.bookmark.ui2.SelectionParam
import app.zenvatra.ZenvaTraViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectionStateDefinition :
    Function2<Scope, ParametersHolder, ZenvaTraViewModel> {
    /**
     * Throws if the caller passes no SelectionParam.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZenvaTraViewModel =
        ZenvaTraViewModel(
            state = parameters.get<SelectionParam>(),
            api = scope.get<ShopApi>()
        )
}
