/*
 * Three callbacks keyed by kind. Kind 0 routes load errors for an event page into its controller,
 * kind 1 reads whether a delivery-list result is the last page, and any other kind applies a
 * product filter chosen in a dialog to the review list.
 */
package app.event

import android.os.Bundle
import app.filter.ProductFilter
import app.model.Result
import app.page.inquiry.ProductReviewFragment
import brandi.response.TodayDeliveryListData
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import org.json.JSONObject

class ErrorHandler(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as EventPageFragment
            val eventInfo = input as Pair<Any, String>?
            if (eventInfo != null) {
                val (error, it) = eventInfo.component1() to eventInfo.component2()
                fragment.viewModel
                // Only errors tagged getEventsById or getEventProductsById reach the controller;
                // errors from other requests are ignored here.
                val isEventsError = if ("getEventsById" != it) {
                    fragment.viewModel
                    "getEventProductsById" == it
                } else {
                    true
                }
                if (isEventsError) {
                    val result = error as Result.Error
                    // Code "1007" swaps the server error for a fixed message; e.g. a result with
                    // code "500" is passed to the controller unchanged.
                    if ("1007" == result.code) {
                        val message = "\ucc3e\uc744 \uc218 \uc5c6\ub294 \ud398\uc774\uc9c0\n\uc0ad\uc81c\ub41c \ud398\uc774\uc9c0 \ub610\ub294 \uc798\ubabb\ub41c \uc811\uadfc\uc785\ub2c8\ub2e4.\n\ubd88\ud3b8\uc744 \ub4dc\ub824 \uc8c4\uc1a1\ud569\ub2c8\ub2e4."
                        fragment.controller.errorData = Result.Error(message = message)
                    } else {
                        fragment.controller.errorData = result
                    }
                }
            }
            Unit
        }
        1 -> {
            val eventInfo = target as Result<*>
            // The target must be a Result.Success, or the cast throws; null data or null meta
            // yields false, otherwise meta.isLast.
            val data = (eventInfo as Result.Success<*>).data as TodayDeliveryListData?
            val meta = data?.meta
            if (meta != null) {
                meta.isLast
            } else {
                false
            }
        }
        else -> {
            val fragment = target as ProductReviewFragment
            val extras = input as Bundle
            // A missing isResult defaults to false, so the dialog result is ignored unless it
            // confirms.
            if (extras.getBoolean("isResult", false)) {
                val dialogPayload = extras.getParcelable<ProductFilter>("productFilter")
                if (dialogPayload != null) {
                    val viewModel = fragment.viewModel
                    // The filter is applied and the list refreshed only when isLoading is exactly
                    // false; while loading, or when the value is null, the chosen filter is
                    // dropped.
                    if (viewModel.isLoading.value == false) {
                        viewModel.productFilter.value = dialogPayload
                        viewModel.refresh()
                    }
                    JSONObject().put("\uc815\ub82c", dialogPayload.sortName())
                }
            }
            Unit
        }
    }
}
