/*
 * Registers ApiServices and nineteen API services as root-scope singletons in a Koin Module when
 * kind is 0. For any other kind it accepts a Bundle and does nothing with it. Eighteen of the
 * services are made by calling create with the interface's Java class on one member of the shared
 * ApiServices instance, and RecommendApi2 comes from a ModeLambda object. Each factory lambda
 * resolves ApiServices only when its own type is first requested, so the order of registration
 * inside this block does not matter. ApiServices only has to be registered before any service is
 * looked up.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import android.os.Bundle
import api.BookmarkApi
import api.CartUserApi
import api.CertificationService
import api.DeliveryApi
import api.HomeApi
import api.HomeCartApi
import api.MainProductApi
import api.PaybackApi
import api.ProductApi
import api.ProductInquiryApi
import api.RecommendApi
import api.RecommendApi2
import api.ReviewApi
import api.RootApi
import api.SellerBookmarkApi
import api.ShopApi
import api.TrackerApi
import api.UserApi
import api.UserService
import app.compose.filter.ModeLambda
import app.network.ApiServices
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.instance.SingleInstanceFactory

/**
 * kind is set once. 0 selects the registrations, and any other value selects the Bundle branch.
 */
internal class ModuleDefinition(
    private val kind: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST", "ktlint:standard:function-expression-body")
    override fun invoke(p1: Any): Any =
        when (kind) {
            // Every kind other than 0 falls to the else branch, so an unexpected kind raises no
            // error of its own.
            0 -> {
                // A non-Module argument fails here with ClassCastException before anything is
                // registered.
                val argument = p1 as Module
                // Parses the JSON media type; the result is not used.
                "application/json".toMediaType()
                // Each service is registered as a singleton in the root scope.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            HomeApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV1.create(HomeApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // UserApi and UserService both come from memberApi, so a change to that member
                // affects both.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            UserApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).memberApi.create(UserApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // CartUserApi, ProductApi and HomeCartApi all come from mainApiV1. Keep them
                // together when that member changes.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            CartUserApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV1.create(CartUserApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ProductApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV1.create(ProductApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // ProductInquiryApi, DeliveryApi and ShopApi share mainApiV1. ReviewApi uses
                // mainApiV2, so the two must not be swapped.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ProductInquiryApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV1.create(ProductInquiryApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // TrackerApi and CertificationService are the two services created from commonApi.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            TrackerApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).commonApi.create(TrackerApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // RecommendApi2 is the one service whose factory is a ModeLambda object instead of
                // an inline ApiServices lookup. Whatever that object returns becomes the
                // RecommendApi2 singleton.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RecommendApi2::class,
                            null,
                            ModeLambda(),
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            HomeCartApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV1.create(HomeCartApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // This is api.DeliveryApi. FeatureModule registers api2.DeliveryApi under a
                // separate key, so both can exist in the root scope.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DeliveryApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV1.create(DeliveryApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // UserService, ShopApi, ReviewApi, SellerBookmarkApi and PaybackApi from this
                // block are five of the six lookups PayBackRepositoryImpl makes in FeatureModule.
                // Removing any of them makes the first ListApi resolution there fail.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            UserService::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).memberApi.create(UserService::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            CertificationService::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).commonApi.create(CertificationService::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // MainProductApi is the only service built from adsApi.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            MainProductApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).adsApi.create(MainProductApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // RecommendApi is the only service built from catalogPdpApi, and it is a separate
                // key from RecommendApi2 above.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RecommendApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).catalogPdpApi.create(RecommendApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // This is api.ShopApi, distinct from the api2.ShopApi key in FeatureModule and the
                // one PayBackRepositoryImpl receives.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ShopApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV1.create(ShopApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // ReviewApi is the only service in this block built from mainApiV2.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ReviewApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV2.create(ReviewApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // BookmarkApi comes from productApi, not from mainApiV1 like ProductApi.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BookmarkApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).productApi.create(BookmarkApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // SellerBookmarkApi is created from the paybackApi member of ApiServices.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SellerBookmarkApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).paybackApi.create(SellerBookmarkApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // PaybackApi is created from the mlLogApi member of ApiServices.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PaybackApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mlLogApi.create(PaybackApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // RootApi comes from mainApiV1. ServiceFactory(0) resolves it to build the
                // DomainApiAdapter behind FeatureModule's ResultMapper key.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RootApi::class,
                            null,
                            { (get<ApiServices>(ApiServices::class, null, null) as ApiServices).mainApiV1.create(RootApi::class.java) },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // ApiServices is built once with its no-argument constructor and then cached.
                // Every service above that uses an inline lookup is therefore created from members
                // of this single instance.
                argument.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ApiServices::class,
                            null,
                            { ApiServices() },
                            Kind.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // Unit satisfies the Any return type, and the module changes are the only effect.
                Unit
            }

            else -> {
                // The Bundle is only cast, so any other type fails with ClassCastException, and a
                // real Bundle is otherwise ignored.
                p1 as Bundle
                Unit
            }
        }
}
