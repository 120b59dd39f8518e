package app.di

import fastpay.WebBaseFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin `viewModel` definition for [WebBaseFragment]; it needs no dependencies. */
internal class QnaViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Each call returns a new instance; scope and params are not read.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = WebBaseFragment()
}
