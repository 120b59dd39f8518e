package app.di

import app.callback.DefaultCallback
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [DefaultCallback]; it needs no dependencies. */
internal class ReviewListViewModelFactory2 : (Scope, ParametersHolder) -> DefaultCallback {
    /**
     * A fresh instance per call; nothing comes from scope or params.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): DefaultCallback = DefaultCallback()
}
