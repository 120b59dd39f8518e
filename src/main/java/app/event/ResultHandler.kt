/*
 * Five callbacks share this class and are selected by kind, each casting its target to the type
 * that kind needs. The fragment callbacks read their input, while kinds 1 and 3 ignore input and
 * read only the target.
 */
package app.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import reviewfilter.ReviewCategoryFilterTypeItem
import app.model.Result
import app.page.inquiry.ProductReviewFragment
import app.util.showFragmentSnackbar
import brandi.response.TodayDeliveryListData
import kr.co.quavorix.brandi_app.app.page.MainEvent
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageFragment
import app.model.message

class ResultHandler(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    /**
     * Kinds: 0 shows comment errors, 1 reads the element of its Ref target, 2 closes the app
     * review popup, and 3 unwraps delivery list data. Others apply a review category filter.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as EventPageFragment
            val eventInfo = input as Pair<Any, String>?
            if (eventInfo != null) {
                val (error, it) = eventInfo.component1() to eventInfo.component2()
                fragment.viewModel
                // Snackbars show only for getEventsComments and deleteEventsComments; the error
                // must be a Result.Error, or the cast throws.
                if ("getEventsComments" != it) {
                    fragment.viewModel
                    if ("deleteEventsComments" == it) {
                        val message = (error as Result.Error).message
                        fragment.showFragmentSnackbar(message)
                    }
                } else {
                    val message = (error as Result.Error).message
                    fragment.showFragmentSnackbar(message)
                }
            }
            Unit
        }
        1 -> {
            // Returns what the Ref holds at the moment of the call, so writes made to it after
            // this handler was built are seen.
            val eventInfo = target as kotlin.jvm.internal.Ref.ObjectRef<*>
            eventInfo.element
        }
        2 -> {
            val fragment = target as MyPageFragment
            val result = input as Bundle
            // Closed is sent whatever the dialog result, before the store page may be opened.
            fragment.activityViewModel.sendEvent(MainEvent.Popup.AppReview.Closed)
            if (result.getBoolean("isResult", false)) {
                val intent = Intent("android.intent.action.VIEW")
                val activity: Context? = fragment.activity
                // If the fragment is detached, the URI ends in id=null and the safe call below
                // skips startActivity.
                intent.setData(Uri.parse("market://details?id=" + activity?.getPackageName()))
                val activity1: Context? = fragment.activity
                activity1?.startActivity(intent)
            }
            Unit
        }
        3 -> {
            val result = target as Result<*>
            // A result that is not a success throws ClassCastException; null data gives null.
            val data = (result as Result.Success<*>).data as TodayDeliveryListData?
            data?.data
        }
        else -> {
            val fragment = target as ProductReviewFragment
            val extras = input as Bundle
            if (extras.getBoolean("isResult", false)) {
                val selection = extras.getParcelable<ReviewCategoryFilterTypeItem>("reviewCategoryFilterTypeItem")
                if (selection != null) {
                    val viewModel = fragment.viewModel
                    // The selection applies only when isLoading is exactly false; while loading,
                    // or when the value is null, the choice is dropped.
                    if (viewModel.isLoading.value == false) {
                        viewModel.reviewCategoryFilter.value = selection
                        viewModel.refresh()
                    }
                }
            }
            Unit
        }
    }
}
