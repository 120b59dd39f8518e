/*
 * Internal Koin definition that builds MyPageViewModel, passing the scope's ShopApi as its
 * dependency; it is visible only inside its own module.
 */
package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.MyPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MyPageComposeViewModelDefinition :
    Function2<Scope, ParametersHolder, MyPageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyPageViewModel =
        MyPageViewModel(
            dependency = scope.get<ShopApi>()
        )
}
