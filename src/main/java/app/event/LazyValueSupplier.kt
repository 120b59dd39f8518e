/*
 * Acts as a Function0 whose invoke picks one of six actions by kind, casting target to the type
 * that action needs. Kinds 0, 2 and 4 build Koin parameters from fragment arguments. Kind 1 calls
 * a holder's listener, kind 3 calls a wrapped function, and any other kind builds and attaches a
 * ReviewController. If target does not match the kind, a ClassCastException is thrown.
 */
package app.event

import android.os.Parcelable
import app.dialog.ActionHandler
import app.epoxy.OrderProductTitleHolder
import app.page.inquiry.ProductReviewFragment
import kotlin.jvm.functions.Function0
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexFragment
import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewController
import org.koin.core.parameter.parametersOf

class LazyValueSupplier(val kind: Int, val target: Any?) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> parametersOf(
            target.let { it as EventPageFragment }.requireArguments().getString("EVENT_ID").orEmpty()
        )
        1 -> target.let { it as OrderProductTitleHolder }.run {
            // The listener gets the inverse of expanded, so expanded = true passes false. Without
            // a listener nothing happens.
            listener?.invoke(!expanded)
            Unit
        }
        2 -> target.let { it as ProductWebFragment }.let { frag ->
            val sellerInfo = frag.requireArguments()
                .getParcelable<Parcelable>("pbSellerInfoData")
            // Either parcelable may be null and is passed to parametersOf unchanged.
            val activationData = frag.requireArguments()
                .getParcelable<Parcelable>("pbSellersActivationData")
            parametersOf(sellerInfo, activationData)
        }
        3 -> {
            // The wrapped function's own result is discarded. This kind always returns Unit.
            target.let { it as Function0<*> }.invoke()
            Unit
        }
        4 -> parametersOf(
            target.let { it as ObbeNexFragment }.requireArguments()
                .getSerializable("TYPE")
        )
        else -> target.let { it as ProductReviewFragment }.let { fragment ->
            val controller = ReviewController(
                fragment.viewModel,
                { ErrorHandler(2, fragment)(it) },
                { ResultHandler(4, fragment)(it) },
                fragment.listType,
                { ActionHandler(3, fragment)() },
                fragment.activityViewModel
            )
            // The fragment keeps the same controller instance that invoke returns.
            fragment.baseController = controller
            controller
        }
    }

    /**
     * Wrapping a plain function fixes kind to 3, so invoke just runs that function.
     */
    constructor(function: Function0<*>) : this(3, function)

}
