package app.di

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new ZenvaTraPagerViewModel.
 */
class ZenvaTraPagerViewModelFactory : (Scope, ParametersHolder) -> ZenvaTraPagerViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZenvaTraPagerViewModel {
        return ZenvaTraPagerViewModel()
    }
}
