/*
 * Registers six root-scope singletons in a Koin Module when kind is 0, and for any other kind
 * reacts to a result Bundle by posting a sign-in popup event. The object is called as a plain
 * function, and invoke casts its argument according to kind. A caller must pass a Module for kind
 * 0 and a Bundle otherwise, or the cast throws ClassCastException. Registration only stores
 * factories: each instance is built the first time its type is resolved and then reused. Only the
 * ListApi factory is written inline, and the other five registrations take definition objects
 * passed in as values.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import android.os.Bundle
import api.PaybackApi
import api.ReviewApi
import api.SellerBookmarkApi
import api.ShopApi
import api.UserService
import app.navigation.UiEvent
import api2.AccountApi
import api2.ListApi
import api2.RequestFactory
import api2.ResultMapper
import market.repository.PayBackRepositoryImpl
import session.AuthSessionHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.instance.SingleInstanceFactory

/**
 * kind is fixed at construction and picks the branch on every call. 0 means module setup, and
 * every other value means Bundle handling.
 */
internal class FeatureModule(
    private val kind: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                // Every BeanDefinition below passes a null qualifier and an empty secondary-type
                // list. An instance can therefore be found only by its exact primary class, and
                // each class holds one definition in the root scope. indexPrimaryType and these
                // constructors are internal to Koin, which is why the file opts in and suppresses
                // the visibility errors.
                val argument = p1 as Module
                // Each repository is registered as a singleton in the root scope.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RequestFactory::class,
                            null,
                            DualServiceDefinition(0),
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // api2.ShopApi is a different class from the api.ShopApi that ModuleDefinition
                // registers and that PayBackRepositoryImpl resolves below, so the two keys do not
                // collide.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            api2.ShopApi::class,
                            null,
                            TwelveDependencyServiceDefinition(),
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // Likewise, api2.DeliveryApi is keyed separately from the api.DeliveryApi
                // registered in ModuleDefinition.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            api2.DeliveryApi::class,
                            null,
                            SevenDependencyServiceDefinition(),
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            AccountApi::class,
                            null,
                            ThreeDependencyServiceDefinition(),
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // The ListApi key is filled by a PayBackRepositoryImpl. With no secondary types,
                // that instance can be found only by asking for ListApi, not
                // PayBackRepositoryImpl.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ListApi::class,
                            null,
                            {
                                // The six get calls run against the resolving Scope at first use,
                                // not at registration. A missing definition for any of them
                                // therefore fails when ListApi is first requested.
                                // ModuleDefinition registers five of them, every lookup except
                                // AuthSessionHolder.
                                PayBackRepositoryImpl(
                                    get<AuthSessionHolder>(AuthSessionHolder::class, null, null) as AuthSessionHolder,
                                    get<ShopApi>(ShopApi::class, null, null) as ShopApi,
                                    get<ReviewApi>(ReviewApi::class, null, null) as ReviewApi,
                                    get<UserService>(UserService::class, null, null) as UserService,
                                    get<SellerBookmarkApi>(SellerBookmarkApi::class, null, null) as SellerBookmarkApi,
                                    get<PaybackApi>(PaybackApi::class, null, null) as PaybackApi,
                                )
                            },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // ServiceFactory(0) fills the ResultMapper key with a DomainApiAdapter that wraps
                // the resolved RootApi.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ResultMapper::class,
                            null,
                            ServiceFactory(0),
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // Unit satisfies the Any return type, and the registrations are the only effect of
                // this branch.
                Unit
            }

            else -> {
                val bundle = p1 as Bundle
                // getBoolean returns false when the key is absent, so a Bundle without isResult
                // posts nothing.
                if (
                    bundle
                        .getBoolean("isResult")
                ) {
                    // The event carries a fixed label string and the value 1, whatever else the
                    // Bundle holds.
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
