package app.navigation2

import analytics.payback.TrackerType
import app.base2.BaseActivity
import app.bundle.BundleWriter
import app.navigation.ProductActionEvent
import app.params.ProductEventParams
import com.brandicorp.brandi3.R
import g00.x_2
import g00.z_2
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

/**
 *   제품
 */
class ProductEventRouter(
    application: RootApplication
) : AbsGlobalEventHandler<ProductActionEvent>(application) {

    /**
     * A null activity is tolerated here. Tracker types are still written onto the event params,
     * and only the navigation calls are skipped.
     */
    override fun handleEvent(activity: BaseActivity<*>?, event: ProductActionEvent) {

        when (event) {
            is ProductActionEvent.GoToProductActionTypeEvent -> {
                // An explicit exceptionTrackerType takes precedence over the tracker of the
                // current page.
                event.eventParams.trackerType =
                    event.exceptionTrackerType ?: pageTrackerOf(activity)
                // This assignment stays on the params even when productId is empty, because
                // openProductFragment returns before it assigns trackerType itself.
                openProductFragment(activity, event.eventParams, event.exceptionTrackerType, event.searchWord)
            }

            is ProductActionEvent.GoToProductItemSection1ActionTypeEvent -> {
                event.eventParams.trackerType =
                    event.exceptionTrackerType ?: pageTrackerOf(activity)
                openProductFragment(activity, event.eventParams, event.exceptionTrackerType, null)
            }

            is ProductActionEvent.CallEventTrackingApiEvent -> {
                // Only URLs starting with "http" are requested. The check ignores case and also
                // covers "https"; anything else is dropped silently.
                if (event.url.startsWith("http", true)) {
                    with(x_2()) {
                        val trackEvtRequest = z_2.a_2().apply {
                            g(event.url)
                            e("GET", null)
                        }.b()
                        a(trackEvtRequest).G(TrackingCallback())
                    }
                }
            }

            is ProductActionEvent.SendProductEvent -> {
                // Send events only stamp the tracker type on the params. Nothing is sent from this
                // router.
                event.eventParams.trackerType =
                    event.exceptionTrackerType ?: pageTrackerOf(activity)
            }

            is ProductActionEvent.SendProductItemSection1Event -> {
                event.eventParams.trackerType =
                    event.exceptionTrackerType ?: pageTrackerOf(activity)
            }

            is ProductActionEvent.GoToProductEventNameEvent -> {
                val eventParams = event.eventParams
                val productId = eventParams.productId
                if (productId.isNullOrEmpty()) return
                // Unlike GoToProductPositionEvent, this overwrites any tracker type the caller
                // already set.
                eventParams.trackerType = pageTrackerOf(activity)
                activity?.onEvent(
                    ProductFragment2.newProductAction(
                        eventParams = eventParams
                    )
                )
            }

            is ProductActionEvent.GoToProductPositionEvent -> {
                val eventParams = event.eventParams
                val productId = eventParams.productId
                if (productId.isNullOrEmpty()) return
                // A tracker type set by the caller is kept; it is only filled in when missing.
                if (eventParams.trackerType == null) {
                    eventParams.trackerType = pageTrackerOf(activity)
                }
                // A null position falls back to 0.
                activity?.onEvent(
                    ProductFragment2.newProductAction(
                        eventParams = eventParams,
                        position = event.position ?: 0,
                        typeView = event.typeView
                    )
                )
            }

            is ProductActionEvent.GoToProductTagListEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putString("tagId", event.tagId)
                    args.bundle.putString("tagName", event.tagName)
                    activity.getNavController()?.navigate(R.id.action_global_productTagListFragment, args.bundle, null)
                }
            }
        }
    }

    companion object {
        /**
         * Shared entry for opening a product. A null or empty productId aborts before trackerType
         * is touched. The screen always opens at position 0 with no typeView.
         */
        fun openProductFragment(
            activity: BaseActivity<*>?,
            eventParams: ProductEventParams,
            exceptionTrackerType: TrackerType?,
            searchWord: String?
        ) {
            val productId = eventParams.productId
            if (productId.isNullOrEmpty()) return
            eventParams.trackerType = exceptionTrackerType ?: pageTrackerOf(activity)
            activity?.onEvent(
                ProductFragment2.newProductAction(
                    eventParams = eventParams,
                    position = 0,
                    typeView = null,
                    searchWord = searchWord
                )
            )
        }
    }
}
