/*
 * One Function1 class serves four separate callbacks, chosen by kind, with payload naming the
 * object each one acts on. Kind 0 returns the Int held in a Ref.IntRef. Kind 1 hands a chosen
 * coupon and the current products back from a coupon sheet, then dismisses it. Kind 2 applies a
 * review category filter result to a review list. Any other kind shows a deletion snackbar on a
 * Q&A fragment.
 */
package app.dialog.filter

import android.os.Bundle
import app.coupon3.CouponBottomSheetFragment
import app.coupon3.CouponSelectViewModel
import logging.AppLogger
import app.page.inquiry.QaFragment
import app.util.showFragmentSnackbar
import brandi.response.CouponModels
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import reviewfilter.ReviewCategoryFilterTypeItem
import androidx.core.os.bundleOf

internal class FilterEventHandler(val kind: Int, private val payload: Any?) : Function1<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        payload as Ref.IntRef
        o as Int
        // The input must be an Int, but the returned value is the ref's current element, not the
        // input.
        return payload.element
      }
      1 -> {
        val srcFragment: CouponBottomSheetFragment = payload as CouponBottomSheetFragment
        val args = o as CouponModels.Coupon?
        AppLogger.d("callback cart onSelectEvent")
        srcFragment.sendResult(
            bundleOf(
                "isResult" to true,
                // An ArrayList, as a Bundle takes it (the snapshot is Compose's own persistent list).
                "productsBean" to ArrayList((srcFragment.viewModel as CouponSelectViewModel).couponState.products.snapshotFor(srcFragment.viewModel as CouponSelectViewModel)),
                "selectCoupon" to args
            )
        )
        srcFragment.dismiss()
        return Unit
      }
      2 -> {
        val fragment: ReviewListFragment = payload as ReviewListFragment
        val bundle: Bundle = o as Bundle
        // Only a bundle flagged isResult is applied, and a missing flag counts as false.
        if (bundle.getBoolean("isResult", false)) {
          val item: ReviewCategoryFilterTypeItem? = bundle.getParcelable("reviewCategoryFilterTypeItem")
          if (item != null) {
            val vm = fragment.viewModel
            // A selection that arrives while loading is dropped, not queued. A null isLoading also
            // drops it, since only false passes.
            if (vm.isLoading.value == false) {
              // The item is stored first and refresh is called after, so the reload starts with
              // the new item in place.
              vm.sortFilterLive.value = item
              vm.refresh()
            }
          }

        }
        return Unit
      }
      else -> {
        payload as QaFragment
        val isDeleted = o as Boolean
        // A false input shows nothing. The message says the inquiry post was deleted.
        if (isDeleted)
          payload.showFragmentSnackbar("문의글이 삭제 되었어요.")
        return Unit
      }
    }
  }
}
