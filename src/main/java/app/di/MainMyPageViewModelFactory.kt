package app.di

import api2.DeliveryApi
import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel

/** Koin `viewModel` definition for [MyPageViewModel], built from two scope dependencies. */
internal class MainMyPageViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    /**
     * ShopApi resolves before DeliveryApi, matching the constructor's parameter order.
     */
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = MyPageViewModel(
        scope.a<ShopApi>(ShopApi::class, null, null),
        scope.a<DeliveryApi>(DeliveryApi::class, null, null),
    )
}
