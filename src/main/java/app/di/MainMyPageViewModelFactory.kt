/*
 * Builds a MyPageViewModel for Koin, passing a ShopApi and then a DeliveryApi from the scope; the
 * definition parameters are not used.
 */
package app.di

import api2.DeliveryApi
import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [MyPageViewModel], built from two scope dependencies. */
internal class MainMyPageViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Both lookups use no qualifier and no parameters.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = MyPageViewModel(
        scope.get<ShopApi>(ShopApi::class, null, null),
        scope.get<DeliveryApi>(DeliveryApi::class, null, null),
    )
}
