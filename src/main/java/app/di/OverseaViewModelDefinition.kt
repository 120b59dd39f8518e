/*
 * Returns a new OverseaCategoryListViewModel on each call and ignores both the scope and the
 * parameters, because the view model takes no constructor arguments.
 */
package app.di

import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OverseaViewModelDefinition :
    Function2<Scope, ParametersHolder, OverseaCategoryListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OverseaCategoryListViewModel =
        OverseaCategoryListViewModel()
}
