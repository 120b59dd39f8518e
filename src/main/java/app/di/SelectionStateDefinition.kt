package app.di

import api2.ShopApi
import app.bookmark.ui2.SelectionParam
import app.zenvatra.ZenvaTraViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Combines the SelectionParam passed by the caller with ShopApi from the scope.
 */
class SelectionStateDefinition :
    Function2<Scope, ParametersHolder, ZenvaTraViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ZenvaTraViewModel =
        ZenvaTraViewModel(
            state = p2.get<SelectionParam>(),
            api = p1.get<ShopApi>()
        )
}
