/*
 * Either creates objects for the dependency container or re-runs a composable, depending on the
 * kind fixed at construction. Both container branches cast their arguments to Scope and
 * ParametersHolder; they take services from the scope and caller values from the parameters. The
 * third branch treats the same two arguments as a Composer and change flags instead. An instance
 * must therefore only be called in the role that its kind matches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import api2.AccountApi
import api2.DeliveryApi
import api2.RequestFactory
import app.navigation2.PbEventRouter
import app.order.compose2.OrderComposeViewModel
import app.ui.input.SizePrompt
import logging.AppLogger
import kr.co.quavorix.brandi_app.RootApplication
import brandi.response.DeliveryBeans
import brandi.response.OrdersCouponsData
import brandi.response.TodayDeliveryData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// kind 0 builds the order compose view model, 1 the event router singleton; any other kind restarts the prompt composable.
class MultiDefinition(private val kind: Int, marker: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Scope
                p2 as ParametersHolder

                // Logs the whole parameter holder at debug level before any value is read.
                AppLogger.d(p2.toString())
                // Parameters are read by position, so the caller must pass at least twelve values
                // in exactly this order; only index 10 may be null.
                val orderType = p2.get<String>(0)
                val productIds = p2.get<String>(1)
                val productQty = p2.get<String>(2)
                val deliveryCode = p2.get<String>(3)
                val productQtyForCoupon = p2.get<String>(4)
                val priceInfo = p2.get<OrdersCouponsData.DataBean>(5)
                val simpleList = p2.get<ArrayList<*>>(6)
                val ignoredList = p2.get<ArrayList<*>>(7)
                val ignoredValue = p2.get<Any?>(8)
                val fastPayEnterType = p2.get<String>(9)
                val payMethod = p2.get<DeliveryBeans.DataEntity.PayMethod?>(10)
                val orderSource = p2.get<TodayDeliveryData>(11)
                val deliveryApi = p1.get<DeliveryApi>()
                val requestFactory = p1.get<RequestFactory>()
                val accountApi = p1.get<AccountApi>()
                OrderComposeViewModel(
                    orderType,
                    productIds,
                    productQty,
                    deliveryCode,
                    productQtyForCoupon,
                    priceInfo,
                    simpleList,
                    fastPayEnterType,
                    payMethod,
                    orderSource,
                    deliveryApi,
                    requestFactory,
                    accountApi
                )
            }
            1 -> {
                p1 as Scope
                p2 as ParametersHolder
                val application = p1.get<RootApplication>()
                PbEventRouter(application)
            }
            else -> {
                // Any kind other than 0 and 1 expects a Composer and an Int; arguments of other
                // types throw ClassCastException.
                val composer = p1 as Composer
                (p2 as Int)
                // A composable lambda is a (Composer, Int) -> Unit at run time; calling it runs
                // SizePrompt.
                val restart: @Composable () -> Unit = { SizePrompt() }
                @Suppress("UNCHECKED_CAST")
                (restart as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                // Returns Unit so that this branch fits the Any? result of the function type.
                Unit
            }
        }
    }

    /**
     * Fixes kind to 2, so instances made through this constructor always take the composable
     * branch.
     */
    constructor(index: Int) : this(2, 0)
}
