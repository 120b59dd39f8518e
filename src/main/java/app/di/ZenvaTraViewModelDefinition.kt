package app.di

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * Has no dependencies, so each call returns a new ZenvaTraViewModel.
 */
class ZenvaTraViewModelDefinition :
    Function2<Scope, ParametersHolder, ZenvaTraViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZenvaTraViewModel =
        ZenvaTraViewModel()
}
