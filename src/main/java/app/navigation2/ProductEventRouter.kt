/*
 * Handles product events, mainly by stamping the event's referral builder with a tracker type and
 * opening the product page as a ProductFragment2 action sent through the activity's onEvent. The
 * tracker is the event's exceptionTrackerType when present, otherwise pageTrackerOf(activity). The
 * Send events only stamp the builder, and an empty product id cancels navigation. Tracking-URL
 * events fire an asynchronous GET with OkHttp, and tag events go straight to the nav controller.
 */
package app.navigation2

import analytics.payback.NavItem as TrackerType
import app.base2.BaseActivity
import app.bundle.BundleWriter
import app.navigation.ProductEvent2 as ProductActionEvent
import app.proto.NonBlankText as ProductEventParams
import com.brandicorp.brandi3.R
import okhttp3.OkHttpClient
import okhttp3.Request
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

/**
 *   제품
 */
class ProductEventRouter(
    application: RootApplication
) : AbsGlobalEventHandler<ProductActionEvent>(application) {

    /**
     * The activity may be null. Tracker stamping still happens then, and only the navigation calls
     * are skipped.
     */
    override fun handleEvent(activity: BaseActivity<*>?, event: ProductActionEvent) {

        when (event) {
            is ProductActionEvent.GoToProductActionTypeEvent -> {
                // Example: with exceptionTrackerType null, item becomes pageTrackerOf(activity).
                // openProductFragment then applies the same choice again before opening.
                event.amplitudeProductReferralBuilder.item =
                    event.exceptionTrackerType ?: pageTrackerOf(activity)
                openProductFragment(activity, event.amplitudeProductReferralBuilder, event.exceptionTrackerType, event.searchWord)
            }

            is ProductActionEvent.GoToProductItemSection1ActionTypeEvent -> {
                event.amplitudeProductReferralBuilder.item =
                    event.exceptionTrackerType ?: pageTrackerOf(activity)
                openProductFragment(activity, event.amplitudeProductReferralBuilder, event.exceptionTrackerType, null)
            }

            is ProductActionEvent.CallEventTrackingApiEvent -> {
                // The case-insensitive "http" prefix check also matches https. Any other URL is
                // ignored without a request.
                if (event.url.startsWith("http", true)) {
                    // A new OkHttpClient is made for each call. enqueue runs the request off the
                    // calling thread, and its result goes only to TrackingCallback.
                    with(OkHttpClient()) {
                        val trackEvtRequest = Request.Builder().apply {
                            url(event.url)
                            method("GET", null)
                        }.build()
                        newCall(trackEvtRequest).enqueue(TrackingCallback())
                    }
                }
            }

            is ProductActionEvent.SendProductEvent -> {
                // Send events change the builder in place and navigate nowhere, so the caller
                // keeps the stamped builder.
                event.amplitudeProductReferralBuilder.item =
                    event.exceptionTrackerType ?: pageTrackerOf(activity)
            }

            is ProductActionEvent.SendProductItemSection1Event -> {
                event.amplitudeProductReferralBuilder.item =
                    event.exceptionTrackerType ?: pageTrackerOf(activity)
            }

            is ProductActionEvent.GoToProductEventNameEvent -> {
                val eventParams = event.amplitudeProductReferralBuilder
                val productId = eventParams.id
                // This returns from handleEvent before stamping, so a builder with a null or empty
                // id keeps its old item.
                if (productId.isNullOrEmpty()) return
                // Here the exception tracker type is not consulted, and the page tracker always
                // wins.
                eventParams.item = pageTrackerOf(activity)
                activity?.onEvent(
                    ProductFragment2.newProductAction(
                        amplitudeProductReferralBuilder = eventParams
                    )
                )
            }

            is ProductActionEvent.GoToProductPositionEvent -> {
                val eventParams = event.amplitudeProductReferralBuilder
                val productId = eventParams.id
                if (productId.isNullOrEmpty()) return
                // An item already set by the caller is kept and only a null one is filled. A null
                // position falls back to 0.
                if (eventParams.item == null) {
                    eventParams.item = pageTrackerOf(activity)
                }
                activity?.onEvent(
                    ProductFragment2.newProductAction(
                        amplitudeProductReferralBuilder = eventParams,
                        position = event.position ?: 0,
                        viewType = event.typeView
                    )
                )
            }

            is ProductActionEvent.GoToProductTagListEvent -> {
                // A nav controller is needed here, so nothing happens without an activity.
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putString("tagId", event.tagId)
                    args.bundle.putString("tagName", event.tagName)
                    activity.getNavController()?.navigate(R.id.action_global_productTagListFragment, args.bundle, null)
                }
            }
        }
    }

        /**
         * Shared by both GoToProduct action branches. It opens at position 0 with no view type and
         * forwards the optional search word. Example: with id "" it returns early, leaving the
         * item and the screen unchanged.
         */
        fun openProductFragment(
            activity: BaseActivity<*>?,
            eventParams: ProductEventParams,
            exceptionTrackerType: TrackerType?,
            searchWord: String?
        ) {
            val productId = eventParams.id
            if (productId.isNullOrEmpty()) return
            eventParams.item = exceptionTrackerType ?: pageTrackerOf(activity)
            activity?.onEvent(
                ProductFragment2.newProductAction(
                    amplitudeProductReferralBuilder = eventParams,
                    position = 0,
                    viewType = null,
                    searchWord = searchWord
                )
            )
        }
}
