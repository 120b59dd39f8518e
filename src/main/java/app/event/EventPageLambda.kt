/*
 * Each kind picks a branch and casts target to that branch's type when the function is called.
 * Kind 0 also casts its argument to the event model.
 */
package app.event

import androidx.lifecycle.lifecycleScope
import app.filter.ProductFilter
import app.listing.query.SearchQueryBuilder
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment.SelectProductTagJob
import brandi.response.CouponItemModel
import brandi.response.CouponModels

// kind 0: event data observer of EventPageFragment
// kind 1: sale title taken from the captured filter's max sale position
// other kinds: whether any coupon of the captured list has NORMAL status
class EventPageLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as EventPageFragment
                val eventData = p1 as CouponItemModel?
                fragment.updateBottomLayout()
                // Web-view events skip the controller data and all loading. A null event passes
                // this check because its type is null, so it is still stored and a preset brand
                // can still launch the tag job.
                if (eventData?.eventBody?.type != CouponItemModel.EventBody.EventBodyType.WEB_VIEW) {
                    fragment.controller.eventBodyData = eventData
                    val searchQueryBuilder = SearchQueryBuilder()
                    eventData?.eventBody?.let { eventBody ->
                        if (eventBody.showFilterOption) {
                            // The limit is set only when filter options show, and this builder is
                            // used only by this load.
                            searchQueryBuilder.setLimit(fragment.viewModel.productApi.pageSize)
                            fragment.viewModel.productApi.loadProducts(fragment.viewModel.eventId, searchQueryBuilder)
                        }
                        if (eventBody.showComments) {
                            // The comment section's first page, as a post re-fetches it.
                            fragment.viewModel.commentViewModel.loadComments(fragment.viewModel.eventId!!, SearchQueryBuilder().apply { setLimit(fragment.viewModel.pageSize) })
                        }
                        // A non-default list also loads the event's products through the view
                        // model, which pages by its own loaded count. A null eventId throws here.
                        if (!eventBody.isDefaultList) {
                            fragment.viewModel.getEventProductsById(fragment.viewModel.eventId!!)
                        }
                    }
                    val presetBrand = fragment.presetBrand.value
                    if (presetBrand != null) {
                        // The job runs in the fragment's lifecycle scope, so it is cancelled with
                        // that lifecycle.
                        fragment.lifecycleScope.launch(block = SelectProductTagJob(eventData, presetBrand, fragment))
                    }
                }
                // The tracker prints for every event, web-view or not.
                fragment.printTracker()
                return Unit
            }
            1 -> {
                // A null filter, percent filter, item list or label gives an empty string.
                val productFilter = target as ProductFilter?
                return productFilter?.pricePercentFilter?.let { filter ->
                    filter.percentFilterItems?.get(filter.maxSalePosition)?.endText
                } ?: ""
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val coupons = target as List<CouponModels.Coupon>
                // An empty list gives false.
                return coupons.any { it.status == CouponModels.Coupon.CouponStatus.NORMAL }
            }
        }
    }
}
