/*
 * Sends one shared callback signature to one of three handlers. The first turns marketing push on
 * after a My Page result. The second adds the weather location list rows to a lazy list. The third
 * stores review metadata, publishes the review count and sends a delivery event. The constructor
 * fixes both the branch and its target object, so each instance serves only one branch, and every
 * argument given to invoke must suit that branch.
 */
package app.home3

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import app.page.inquiry.ProductReviewFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditScreen
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen
import app.brisavio.LocationItemContent
import app.brisavio.LocationItemKeyFunction
import app.brisavio.LocationListContent
import brandi.response.ReviewMetaData

// Several unrelated callbacks share this class; [epoch] selects which one runs on [timeout].
internal class MyPageCallbackDispatcher(
    private val epoch: Int,
    private val timeout: Any?,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // epoch fixes both casts. 0 expects MyPageScreen and Bundle, 1 expects
        // WeatherLocationEditScreen and LazyListScope, and anything else expects
        // ProductReviewFragment and a nullable ReviewMetaData. A mismatch throws
        // ClassCastException.
        when (epoch) {
            0 -> {
                val param = timeout as MyPageScreen
                val bundle = it as Bundle
                // Only a true isResult changes anything, and the call only ever passes true. A
                // missing key or false leaves the setting as it was.
                if (bundle.getBoolean("isResult", false)) {
                    param.changeMarketingPush(true)
                }
            }
            1 -> {
                val param = timeout as WeatherLocationEditScreen
                val scope = it as LazyListScope
                val viewModel = param
                    .viewModel
                val locations = viewModel.stateHolder.locations.read(param)
                // An empty list adds nothing to the scope, neither the rows nor the trailing item.
                if (locations.isNotEmpty()) {
                    // True only when the size equals pageSize exactly: 20 locations with pageSize
                    // 20 gives true, and 19 gives false.
                    val hasMore = locations
                        .size == viewModel.pageSize
                    val size = locations.size
                    // Adds one row per location, keyed by LocationItemKeyFunction. Each row gets
                    // the whole list and its own index.
                    scope.items(
                        size,
                        null,
                        LocationItemKeyFunction(locations),
                        { index -> LocationItemContent(locations, param, hasMore)(this, index) }
                    )
                    // Adds a single item after the rows, with no key and no content type.
                    scope.item(
                        null,
                        null,
                        { LocationListContent(locations, param)(this) }
                    )
                }
            }
            else -> {
                val param = timeout as ProductReviewFragment
                val metaData = it as ReviewMetaData?
                param.reviewController.reviewMetaData = metaData?.data
                // A null metaData or data gives a count of 0, and reviewSummary is then left
                // unchanged.
                param.reviewCount = metaData?.data?.total_review_count ?: 0
                // Publishes the count just stored, so null input publishes 0.
                param.productViewModel.reviewCountData.value = param.reviewCount
                metaData?.data?.let { data ->
                    param.productViewModel.reviewSummary.value = data
                }
                // Sent on every call, even when the metadata is null.
                param.activityViewModel.sendEvent(PageEvent.DeliveryEvent.DeliveryStartEvent)
            }
        }
    }
}
