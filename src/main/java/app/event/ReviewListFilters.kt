package app.event

import androidx.lifecycle.MutableLiveData
import app.epoxy.reviewSortLabel
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.PagerViewModel
import reviewfilter.ReviewCategoryFilterTypeItem

/** The review list's sort and filter (filterState), as the filter dialogs' result handlers name it. */
val PagerViewModel.productFilter: MutableLiveData<ProductFilter>
    get() = filterState

/** The category filter picked in the review filter sheet (filter), as its result handler names it. */
val PagerViewModel.reviewCategoryFilter: MutableLiveData<ReviewCategoryFilterTypeItem?>
    get() = filter

/** Requests the reviews again from the first page with the current sort and filters. */
fun PagerViewModel.refresh() {
    requestReviewData()
}

/** The name of the picked review sort, as the sort log sends it; null when none is picked. */
fun ProductFilter.sortName(): String? = reviewSortLabel(orderFilter)
