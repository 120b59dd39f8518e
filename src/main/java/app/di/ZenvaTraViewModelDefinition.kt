package app.di

import app.zenvatra.ZenvaTraViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new ZenvaTraViewModel.
 */
class ZenvaTraViewModelDefinition :
    Function2<Scope, ParametersHolder, ZenvaTraViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ZenvaTraViewModel =
        ZenvaTraViewModel()
}
