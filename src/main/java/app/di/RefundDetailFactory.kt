package app.di

import android.os.Parcelable
import api2.DeliveryApi
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the auth key, the order detail and the seller (ArgumentsFunction, in that
 * order; the last two may be null). The delivery API comes from the scope.
 */
class RefundDetailFactory : (Scope, ParametersHolder) -> ExchangeRefundDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExchangeRefundDetailViewModel {
        val refundId = parameters.get<String>(0)
        val orderDetailData = parameters.values.getOrNull(1) as Parcelable?
        val sellerData = parameters.values.getOrNull(2) as Parcelable?
        return ExchangeRefundDetailViewModel(refundId, orderDetailData, sellerData, scope.get<DeliveryApi>())
    }
}
