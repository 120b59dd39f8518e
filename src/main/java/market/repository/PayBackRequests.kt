/*
 * Adapts the payback requests to flow blocks. When the flow is collected, each class's invoke
 * casts the star-typed collector to FlowCollector<Any?> and hands it to a request helper, a
 * request class or an inner flow, which does the work. Every class keeps its constructor arguments
 * and forwards them unchanged and in order. Because the cast is unchecked, the compiler does not
 * check that the flow's element type matches what the helper emits.
 */
package market.repository

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// PayBackRepositoryImpl (Java) builds each flow as FlowKt.flow(new X(this, arguments..., null)).
// X is the flow's block: a suspend function of the collector that emits through the request
// function it is named after. The trailing completion argument of the Java call is not used.

@Suppress("UNCHECKED_CAST")
internal class PostPendingMileageCoroutine(
    private val repository: PayBackRepositoryImpl,
    private val sellerNo: String,
    private val sellerName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * The seller number and name reach the pending-mileage helper as given. The helper is an
     * extension on the cast collector, so whatever it emits becomes this flow's values.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>)
            .postPendingMileageCoroutine(repository, sellerNo, sellerName)
    }
}

/**
 * Covers one brand's products for a page offset and an order. CouponShopBrandsProductsBlock takes
 * the same three values but goes through a request class instead.
 */
@Suppress("UNCHECKED_CAST")
internal class CouponShopBrandsProductsCall(
    private val repository: PayBackRepositoryImpl,
    private val brandId: String,
    private val offset: Int,
    private val order: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * brandId, offset and order are passed positionally in the same order as the constructor, so
     * swapping the two strings would go unnoticed by the compiler.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).getCouponShopBrandsProducts(repository, brandId, offset, order)
    }
}

/**
 * Sends a coupon shop order with the caller's JSON body. This block adds no fields of its own.
 */
@Suppress("UNCHECKED_CAST")
internal class PostCouponShopOrdersCall(
    private val repository: PayBackRepositoryImpl,
    private val requestBody: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).postCouponShopOrders(repository, requestBody)
    }
}

/**
 * Needs nothing beyond the repository. The banner helper decides what to emit and how many times.
 */
@Suppress("UNCHECKED_CAST")
internal class PaybackBannersContinuation(
    private val repository: PayBackRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).emitPaybackBanners(repository)
    }
}

/** The visit mileage request is already a flow; its results pass through to the collector. */
@Suppress("UNCHECKED_CAST")
internal class PayBackMileageCoroutine(
    private val repository: PayBackRepositoryImpl,
    private val sellerNo: String,
    private val sellerName: String,
    private val mileage: Int,
    private val bizMoney: Int,
    private val adId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * emitAll collects the repository's visit-mileage flow to its end and re-emits each value in
     * order. As a result, this block finishes only when that flow completes. All five values go to
     * it unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>)
            .emitAll(repository.postUsersVisitMileage(sellerNo, sellerName, mileage, bizMoney, adId))
    }
}

/**
 * Fetches by a single seller id, which is forwarded as is to the extension helper.
 */
@Suppress("UNCHECKED_CAST")
internal class PayBackSellerFetch(
    private val repository: PayBackRepositoryImpl,
    private val sellerId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).payBackSellerFetch(repository, sellerId)
    }
}

/** The brands request is already a flow; its results pass through to the collector. */
@Suppress("UNCHECKED_CAST")
internal class CouponShopBrandsContinuation(
    private val repository: PayBackRepositoryImpl,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Works like the visit-mileage block: the brands flow for this offset is collected in full
     * into the caller's collector.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).emitAll(repository.getCouponShopBrands(offset))
    }
}

/**
 * Covers the mileage list for one page offset. The offset is not checked here, so zero or negative
 * values reach the helper untouched.
 */
@Suppress("UNCHECKED_CAST")
internal class GetUsersMileagesCoroutine(
    private val repository: PayBackRepositoryImpl,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).getUsersMileages(repository, offset)
    }
}

@Suppress("UNCHECKED_CAST")
internal class PayBackCouponShopOrdersCompleteFlow(
    private val repository: PayBackRepositoryImpl,
    private val reqCouponShopId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * The extension helper with the same name as this class receives the coupon shop id unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>)
            .PayBackCouponShopOrdersCompleteFlow(repository, reqCouponShopId)
    }
}

/**
 * Covers coupon shop orders for one page offset, emitted through the extension helper.
 */
@Suppress("UNCHECKED_CAST")
internal class CouponShopOrdersContinuation(
    private val repository: PayBackRepositoryImpl,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).emitCouponShopOrders(repository, offset)
    }
}

// Blocks for the requests that stand as classes: each builds the request class and lets it emit
// into the collector.

@Suppress("UNCHECKED_CAST")
internal class PbSellerBookmarksBlock(
    private val repository: PayBackRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * The request class is built anew on each collection and then invoked with the collector, so
     * no state carries over between collections of the same flow.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        PbSellerBookmarksCall(repository)(collector as FlowCollector<Any?>)
    }
}

/**
 * The three seller codes may be null and are forwarded as null. The limit is passed as is.
 */
@Suppress("UNCHECKED_CAST")
internal class PayBackSellerListBlock(
    private val repository: PayBackRepositoryImpl,
    private val sellerCategoryCode: String?,
    private val sellerTagStyleCode: String?,
    private val sellerTagTargetAgeCode: String?,
    private val limit: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Constructor order matters: category, style and target-age codes, then limit. Swapping
        // two of the nullable strings would still compile.
        PayBackSellerListCoroutine(repository, sellerCategoryCode, sellerTagStyleCode, sellerTagTargetAgeCode, limit)
            .invoke(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class PostPayBackSellerBookmarkBlock(
    private val repository: PayBackRepositoryImpl,
    private val sellerId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Builds the seller-bookmark request for one seller id and lets it emit into the collector.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        PostPayBackSellerBookmarkContinuation(repository, sellerId).invoke(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class PayBackLandingBlock(
    private val repository: PayBackRepositoryImpl,
    private val body: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Hands the JSON body to the landing request class without reading or changing it.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        PayBackLandingCoroutine(repository, body)(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class CouponShopBrandsProductsBlock(
    private val repository: PayBackRepositoryImpl,
    private val brandId: String,
    private val offset: Int,
    private val order: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Here the request class is collected rather than called. Its values reach the cast collector
     * in the order it emits them.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        CouponShopBrandsProductsFetcher(repository, brandId, offset, order).collect(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class DeleteBookmarkBlock(
    private val repository: PayBackRepositoryImpl,
    private val bookmarkId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Deletes by bookmark id through a fresh request class on each collection.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        DeleteBookmarkApiCall(repository, bookmarkId)(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class CouponDetailResendBlock(
    private val repository: PayBackRepositoryImpl,
    private val detailId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Passes the detail id to the resend request class, which emits into the collector.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        CouponDetailResendRequest(repository, detailId)(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class UsersMileageBlock(
    private val repository: PayBackRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Needs only the repository. The mileage request class does all the emitting.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        UsersMileageSafeCall(repository)(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class PayBackSellersActivationBlock(
    private val repository: PayBackRepositoryImpl,
    private val sellerId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Activates by seller id through a request class built on each collection.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        PayBackSellersActivation(repository, sellerId)(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class CouponShopOrdersTemporaryBlock(
    private val repository: PayBackRepositoryImpl,
    private val params: Map<String, String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Collects the temporary-orders class built from the params map. Every entry of that map goes
     * to it unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        CouponShopOrdersTemporaryCollector(repository, params).collect(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class CouponOrdersBlock(
    private val repository: PayBackRepositoryImpl,
    private val orderId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * Passes the order id to the coupon-orders request class, which emits into the collector.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        CouponOrdersSafeCall(repository, orderId)(collector as FlowCollector<Any?>)
    }
}
