/*
 * Turns filter navigation events into bottom-sheet dialogs shown over the activity's current
 * ComposeScreenFragment, and routes each dialog's result back to the listener the event carries.
 * Each branch first resolves the current fragment. It bails out while that fragment's view model
 * reports loading. Then it builds the dialog's arguments Bundle, shows the dialog, and registers a
 * result listener under the same key the dialog received in its arguments. Review and order
 * dialogs go on the fragment's parent manager, keyed by the fragment's uniqueTag(). The default
 * filter dialog goes on the child manager under one fixed tag.
 */
package app.navigation2

import android.os.Bundle
import app.base.ui.ComposeScreenFragment
import app.base2.BaseActivity
import app.dialog.filter.BottomFilterDialogFragment
import app.navigation.FilterNavigationEvent
import app.util.setFragmentResultListener
import app.ui.fragment.uniqueTag
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.dialog.filter.OrderFilterDialogFragment
import reviewfilter2.ReviewFilterBottomDialogFragment

class FilterEventHandler : AbsGlobalEventHandler<FilterNavigationEvent> {
    constructor(application: RootApplication) : super(application)


    /**
     * A null activity makes the elvis on currentFragment() yield null, so every branch returns
     * before showing anything.
     */
    override fun handleEvent(activity: BaseActivity<*>?, event: FilterNavigationEvent) {
        when (event) {
            is FilterNavigationEvent.GoToReviewFilterEvent -> {
                val composeScreenFragment: ComposeScreenFragment<*, *> = activity?.currentFragment() ?: return

                // Only an explicit true blocks here; a null loading value still lets the dialog
                // open.
                if (composeScreenFragment.viewModel.loadingState.value == true) {
                    return
                }

                activity.hideKeyboard()
                // Without a listener no dialog is shown, though the keyboard has already been
                // hidden above.
                event.reviewFilterListener?.let { listener ->
                    val productId = event.productId
                    val reviewCategoryFilterTypeItem = event.reviewCategoryFilterTypeItem
                    // One value is used as the dialog tag, as the "requestKey" argument and as the
                    // listener key, so a result posted under it reaches the listener registered
                    // below.
                    val requestKey = composeScreenFragment.uniqueTag()
                    val reviewFilterDialogFragment = ReviewFilterBottomDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString("requestKey", requestKey)
                                putBoolean("isFullHeight", true)
                                putString("productId", productId)
                                putParcelable(
                                    "reviewCategoryFilterTypeItem",
                                    reviewCategoryFilterTypeItem
                                )
                            }
                        }

                    reviewFilterDialogFragment.show(
                        composeScreenFragment.parentFragmentManager,
                        requestKey
                    )

                    // Registered right after show, with the screen fragment as owner, so the
                    // listener is bound to that fragment rather than to the dialog.
                    composeScreenFragment.parentFragmentManager.setFragmentResultListener(
                        requestKey,
                        composeScreenFragment,
                        listener
                    )
                }
            }

            is FilterNavigationEvent.GoToDefaultFilterEvent -> {
                val composeScreenFragment: ComposeScreenFragment<*, *> = activity?.currentFragment() ?: return

                // This guard uses the same fixed tag the dialog is shown under. A repeated event
                // while the dialog is still attached to the child manager does nothing, so dialogs
                // never stack.
                if (composeScreenFragment.childFragmentManager.findFragmentByTag("k") != null) {
                    return
                }

                // The order of checks differs from the other branches: duplicate check, then
                // listener, then loading. The return inside this inline let leaves handleEvent
                // entirely.
                event.defaultFilterListener?.let { listener ->
                    if (composeScreenFragment.viewModel.loadingState.value == true) {
                        return
                    }

                    activity.hideKeyboard()
                    val productFilter = event.productFilter
                    val searchQuery = event.searchQuery
                    val openFilterSection = event.openFilterSection
                    val isShowPreview = event.isShowPreview
                    // Only this branch wraps its listener in ResultBundleListener; the review and
                    // order branches register theirs directly.
                    val defaultResultBundleListener = ResultBundleListener(listener)

                    val defaultFilterDialogFragment = BottomFilterDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("requestKey", "k")
                            putString("searchQuery", searchQuery)
                            putBoolean("isFullHeight", false)
                            putParcelable("productFilter", productFilter)
                            putSerializable("openFilterSection", openFilterSection)
                            // A null isShowPreview is stored as false.
                            putBoolean("isShowPreview", isShowPreview ?: false)
                        }
                    }

                    // Shown on the child manager, which is the same manager the tag lookup above
                    // searches.
                    defaultFilterDialogFragment.show(
                        composeScreenFragment.childFragmentManager,
                        "k"
                    )
                    composeScreenFragment.childFragmentManager.setFragmentResultListener(
                        "k",
                        composeScreenFragment,
                        defaultResultBundleListener
                    )
                }
            }

            is FilterNavigationEvent.GoToOrderFilterEvent -> {
                val composeScreenFragment: ComposeScreenFragment<*, *> = activity?.currentFragment() ?: return

                if (composeScreenFragment.viewModel.loadingState.value == true) {
                    return
                }

                activity.hideKeyboard()

                val productFilter = event.productFilter
                // This listener is not null-checked and is passed to the registration as it is.
                val orderFilterListener = event.orderFilterListener
                val requestKey = composeScreenFragment.uniqueTag()
                val orderFilterDialog = OrderFilterDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("requestKey", requestKey)
                        putParcelable("productFilter", productFilter)
                    }
                }

                val parentFragmentManager = composeScreenFragment.parentFragmentManager
                // Every OrderFilterDialogFragment found in the parent manager is dismissed.
                // dismissNow runs synchronously, so those dialogs are gone before the new one is
                // added.
                for (dialogFragment in parentFragmentManager.fragments) {
                    if (dialogFragment is OrderFilterDialogFragment) {
                        // 이미 떠 있는 주문내역 정렬필터는 dismiss
                        dialogFragment.dismissNow()
                    }
                }
                orderFilterDialog.show(composeScreenFragment.parentFragmentManager, requestKey)
                composeScreenFragment.parentFragmentManager.setFragmentResultListener(
                    requestKey,
                    composeScreenFragment,
                    orderFilterListener
                )
            }
        }
    }
}
