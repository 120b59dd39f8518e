package app.di

import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * Has no dependencies, so both arguments are ignored.
 */
class OverseaViewModelDefinition :
    Function2<Scope, ParametersHolder, OverseaCategoryListViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OverseaCategoryListViewModel =
        OverseaCategoryListViewModel()
}
