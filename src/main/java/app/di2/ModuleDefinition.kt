package app.di2

import android.os.Bundle
import api.BookmarkApi
import api.CartUserApi
import api.CertificationService
import api.DeliveryApi
import api.HomeCartApi
import api.MainApi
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

/**
 * Function object whose body is chosen by kind. Kind 0 declares the network API bindings. Any
 * other kind only checks that its argument is a Bundle and returns Unit.
 */
internal class ModuleDefinition(
    private val kind: Int,
) : (Any) -> Any {
    /**
     * The casts below are unchecked on purpose. Passing the wrong argument type for a kind throws
     * ClassCastException instead of being ignored.
     */
    @Suppress("UNCHECKED_CAST", "ktlint:standard:function-expression-body")
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                // Kind 0 must be called with this type. The cast throws for anything else before
                // any binding is declared.
                val argument = p1 as t10.a_2
                // Parses the JSON media type; the result is not used.
                g00.v_2.a_2.a("application/json")
                // Each service is registered as a singleton in the root scope.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            MainApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).mainApi.create(MainApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // UserApi and UserService are both created from memberApi. Each interface is tied
                // to a specific ApiServices member, so moving one to another member changes the
                // client it is created from.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            UserApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).memberApi.create(UserApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // CartUserApi, ProductApi and HomeCartApi all come from commerceApi. Keep them
                // together when that member changes.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            CartUserApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).commerceApi.create(CartUserApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            ProductApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).commerceApi.create(ProductApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // ProductInquiryApi, DeliveryApi and ShopApi share apiV1. ReviewApi uses apiV2, so
                // the two must not be swapped.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            ProductInquiryApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).apiV1.create(ProductInquiryApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // TrackerApi and CertificationService are both created from commonApi.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            TrackerApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).commonApi.create(TrackerApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // This is the only binding here not built from ApiServices. ModeLambda supplies
                // the instance, so changes to ApiServices do not affect it.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            RecommendApi2::class,
                            ModeLambda(),
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            HomeCartApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).commerceApi.create(HomeCartApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            DeliveryApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).apiV1.create(DeliveryApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            UserService::class,
                            { (a(ApiServices::class, null, null) as ApiServices).memberApi.create(UserService::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            CertificationService::class,
                            { (a(ApiServices::class, null, null) as ApiServices).commonApi.create(CertificationService::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            MainProductApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).adsApi.create(MainProductApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            RecommendApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).catalogPdpApi.create(RecommendApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            ShopApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).apiV1.create(ShopApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            ReviewApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).apiV2.create(ReviewApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            BookmarkApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).productApi.create(BookmarkApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            SellerBookmarkApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).paybackApi.create(SellerBookmarkApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            PaybackApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).mlLogApi.create(PaybackApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            RootApi::class,
                            { (a(ApiServices::class, null, null) as ApiServices).coreApi.create(RootApi::class.java) },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // ApiServices is declared after the services that depend on it. Every factory
                // above resolves it through a lookup inside its lambda rather than capturing an
                // instance. Because this binding is a Singleton, all of those services are created
                // from the same ApiServices.
                argument.a(
                    r10.d_2(
                        p10.a_2(
                            w10.b_2.c,
                            ApiServices::class,
                            { ApiServices() },
                            p10.b_2.Singleton,
                            emptyList(),
                        ),
                    ),
                )
                // invoke returns Any, so the declaring branch yields Unit explicitly.
                Unit
            }

            else -> {
                // Only the type check matters here. The Bundle is not read, and a non-Bundle
                // argument throws.
                p1 as Bundle
                Unit
            }
        }
}
