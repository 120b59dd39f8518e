/*
 * Passes a value from an observed LiveData to one of three fragments, chosen by the kind fixed at
 * construction. Tab events decide whether the review-write page prints its tracker now or later. A
 * product filter picks a category on the today pager. A checkout result either completes a free
 * order or opens the payment screen. Each branch casts both target and value, so a kind paired
 * with the wrong fragment or value type throws ClassCastException.
 */
package app.page.review

import android.content.Intent
import app.base2.BaseFragment
import app.filter.ProductFilter
import brandi.response.CheckOutData
import brandi.response.FastPayData
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryListPagerComposeFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.payment_act.PaymentActivity
import app.tracker.PageTrackerEvent as TabEvent

// kind 0: tab events for ReviewWriteFragment, 1: category selection, otherwise: checkout result for OrderFragment.
class FragmentCallback(
    private val target: BaseFragment<*, *>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /** The order most callers pass: kind first, then the fragment. */
    constructor(kind: Int, target: BaseFragment<*, *>) : this(target, kind)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a ReviewWriteFragment target; a value that is no TabEvent (the
                // pager's ResetTab or SwitchTab) is not for this page.
                val fragment = target as ReviewWriteFragment
                val breadcrumb = value as? TabEvent ?: return
                when (breadcrumb.type) {
                    TabEvent.Type.CURRENT_TAB -> {
                        // If the event names this page's own pager position, the tracker prints at
                        // once. Otherwise the flag is re-armed so a later printTracker call on
                        // this page can print.
                        if (fragment.fragmentPagerPosition == breadcrumb.position) {
                            fragment.printTracker()
                        } else {
                            fragment.trackerPending = true
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val fragment = target as TodayCategoryListPagerComposeFragment
                // A null filter leaves the category selection unchanged.
                val filter = value as ProductFilter?
                if (filter != null) {
                    // Only the filter's selected category data is used. The rest of the filter is
                    // ignored here.
                    fragment.viewModel.selectCategory(filter.categoryFilter.selectedCategoryData)
                }
            }
            else -> {
                val fragment = target as OrderFragment
                val delivery = value as CheckOutData?
                val viewModel = fragment.viewModel
                // A cash receipt is stored in the session only when the user chose to save it and
                // both its type code and number are non-null. The requireNotNull calls just narrow
                // values already checked.
                if (viewModel.saveCashReceipt == true) {
                    val receipt = viewModel.cashReceipt
                    val issuedById = receipt?.type?.code
                    val paybackUserId = receipt?.number
                    if (!arrayOf<Any?>(issuedById, paybackUserId).contains(null)) {
                        requireNotNull(issuedById)
                        requireNotNull(paybackUserId)
                        viewModel.session.setCashReceipt(true, issuedById, paybackUserId)
                    }
                }
                // Only a settlement price of exactly 0.0 completes the order without payment and
                // returns. A null delivery or body fails this test and falls through.
                if (delivery?.orderBody?.settlementPrice == 0.0) {
                    fragment.viewModel.completeFreeOrder()
                    return
                }
                val seller = fragment.viewModel.orderSheet.value
                val deliveryBean = delivery?.orderBody
                // The payment screen opens only when the order sheet, the order body, payMethod
                // and the host activity are all non-null. In any other case nothing happens.
                if (!arrayOf<Any?>(seller, deliveryBean).contains(null)) {
                    requireNotNull(seller)
                    requireNotNull(deliveryBean)
                    val copy: FastPayData? = fragment.viewModel.fastPayData
                    val paymentType = seller.payMethod
                    if (paymentType != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val orderNo = delivery?.data?.checkout_id ?: ""
                            val fastPay: FastPayData? = fragment.viewModel.fastPayData
                            val intent = Intent(activity, PaymentActivity::class.java)
                            intent.putExtra("checkOutId", orderNo)
                            intent.putExtra("paymentType", paymentType)
                            if (fastPay != null) {
                                intent.putExtra("fastPayData", fastPay)
                            }
                            // The payment result comes back to the fragment's onActivityResult
                            // with request code 1993.
                            fragment.startActivityForResult(intent, 1993)
                        }
                    }
                }
            }
        }
    }
}
