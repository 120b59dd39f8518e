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
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>)
            .postPendingMileageCoroutine(repository, sellerNo, sellerName)
    }
}

@Suppress("UNCHECKED_CAST")
internal class CouponShopBrandsProductsCall(
    private val repository: PayBackRepositoryImpl,
    private val couponCode: String,
    private val offset: Int,
    private val order: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).getCouponShopBrandsProducts(repository, couponCode, offset, order)
    }
}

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
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>)
            .emitAll(repository.postUsersVisitMileage(sellerNo, sellerName, mileage, bizMoney, adId))
    }
}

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
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).emitAll(repository.getCouponShopBrands(offset))
    }
}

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
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>)
            .PayBackCouponShopOrdersCompleteFlow(repository, reqCouponShopId)
    }
}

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
