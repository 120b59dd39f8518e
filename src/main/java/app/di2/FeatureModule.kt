package app.di2

import android.os.Bundle
import api.PaybackApi
import api.ReviewApi
import api.SellerBookmarkApi
import api.ShopApi
import api.UserService
import app.navigation.UiEvent
import api2.AccountApi
import domain.DeliveryRepository
import api2.ListApi
import api2.RequestFactory
import api2.ResultMapper
import domain.ShopRepository
import market.repository.DomainRepositoryImpl
import session.AuthSessionHolder

/**
 * Kind 0 declares the repository and adapter bindings. Any other kind handles a result Bundle and
 * may show the sign-in popup.
 */
internal class FeatureModule(
    private val kind: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                val argument = p1 as t10.a_2
                // Each repository is registered as a singleton in the root scope.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            RequestFactory::class,
                            DualServiceDefinition(0),
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            ShopRepository::class,
                            TwelveDependencyServiceDefinition(),
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            DeliveryRepository::class,
                            SevenDependencyServiceDefinition(),
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            AccountApi::class,
                            ThreeDependencyServiceDefinition(),
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            ListApi::class,
                            {
                                // ListApi is created from six looked-up dependencies. ShopApi,
                                // ReviewApi, UserService, SellerBookmarkApi and PaybackApi are
                                // declared by ModuleDefinition kind 0, and AuthSessionHolder also
                                // needs a binding before the first ListApi is resolved.
                                DomainRepositoryImpl(
                                    sessionHolder = a(AuthSessionHolder::class, null, null) as AuthSessionHolder,
                                    shopApi = a(ShopApi::class, null, null) as ShopApi,
                                    reviewApi = a(ReviewApi::class, null, null) as ReviewApi,
                                    userService = a(UserService::class, null, null) as UserService,
                                    sellerBookmarkApi = a(SellerBookmarkApi::class, null, null) as SellerBookmarkApi,
                                    paybackApi = a(PaybackApi::class, null, null) as PaybackApi,
                                )
                            },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // ServiceFactory(0) builds a DomainApiAdapter around the RootApi binding, so
                // ResultMapper depends on RootApi being declared.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            ResultMapper::class,
                            ServiceFactory(0),
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                Unit
            }

            else -> {
                // A Bundle is required. The cast throws for any other argument.
                val bundle = p1 as Bundle
                // getBoolean returns false when the key is missing, so the popup is shown only
                // when "isResult" was explicitly set to true.
                if (
                    bundle
                        .getBoolean("isResult")
                ) {
                    UiEvent
                        .ShowSignInPopupEvent(
                            "출석체크 지역변경 불가 안내 팝업에서 " +
                                "가입하기 클릭",
                            1,
                        ).postEvent()
                }
                Unit
            }
        }
}
