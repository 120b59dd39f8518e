/*
 * Handles store events. Two of them open a store detail page: one sends StoreDetailFragment's
 * action to the activity's onEvent, and the other navigates directly with a bundle built from the
 * builder. Both first overwrite builder.config with pageTrackerOf(activity). The seller detail
 * event opens the store list with its keyword as the query, and impression events do nothing here.
 */
package app.navigation2

import app.base2.BaseActivity
import app.bundle.BundleWriter
import app.navigation.StoreEvent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.store_detail_frag.StoreDetailFragment

/**
 *   매장
 */
class StoreEventRouter(
    application: RootApplication
) : AbsGlobalEventHandler<StoreEvent>(application) {

    /**
     * The config is overwritten even when activity is null, and the navigation steps are then
     * skipped.
     */
    override fun handleEvent(activity: BaseActivity<*>?, event: StoreEvent) {
        when (event) {
            is StoreEvent.GoToStoreAmplitudeEvent -> {
                event.builder.config = pageTrackerOf(activity)
                activity?.onEvent(StoreDetailFragment.buildStoreDetailAction(event.builder))
            }

            is StoreEvent.GoToStoreIsNewProductEnterEvent -> {
                event.builder.config = pageTrackerOf(activity)
                if (activity != null) {
                    val args = BundleWriter()
                    // Maps the builder into the bundle: key becomes sellerId, config becomes
                    // beforeTrackerType, listener becomes productFilter and index becomes
                    // storeIndex. isNewProductEnter is always false.
                    args.bundle.putString("sellerId", event.builder.key)
                    args.bundle.putBoolean("isNewProductEnter", false)
                    args.putParcelable("beforeTrackerType", event.builder.config)
                    args.putParcelable("productFilter", event.builder.listener)
                    args.bundle.putInt("storeIndex", event.builder.index)
                    activity.getNavController()?.navigate(R.id.action_global_storeDetailFragment, args.bundle, null)
                }
            }

            is StoreEvent.SendStoreImpressionEvent -> {
            }

            is StoreEvent.GoToStoreSellerDetailEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    // The keyword is passed as query to the store list screen, not to a detail
                    // screen.
                    args.bundle.putString("query", event.keyword)
                    activity.getNavController()?.navigate(R.id.action_global_storeListFragment, args.bundle, null)
                }
            }
        }
    }
}
