/*
 * Represents the filter screens that can be opened as sealed event values, each carrying a
 * ProductFilter or product id plus an optional callback that receives a Bundle. Calling navigate()
 * on any event hands the event itself to an injected FilterEventHandler, which decides what to do
 * with it.
 */
package app.navigation

import android.os.Bundle
import app.dialog.filter.NudgeType
import app.filter.ProductFilter
import app.navigation2.FilterEventHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import reviewfilter.ReviewCategoryFilterTypeItem

sealed class FilterNavigationEvent : KoinComponent {
    /**
     * The delegate resolves the handler from Koin on first access, so Koin must be able to supply
     * a FilterEventHandler by the time navigate() is called.
     */
    private val navigator: FilterEventHandler by inject()

    fun navigate() {
        navigator.sendGlobalEvent(this)
    }

    data class GoToDefaultFilterEvent(
        val productFilter: ProductFilter,
        val searchQuery: String?,
        val openFilterSection: NudgeType,
        val isShowPreview: Boolean?,
        val defaultFilterListener: ((bundle: Bundle) -> Unit)?
    ) : FilterNavigationEvent() {
        /**
         * For example, GoToDefaultFilterEvent(filter, listener) equals the full form with a null
         * search query, NudgeType.ProductType as the section to open, and a null preview flag.
         */
        constructor(
            productFilter: ProductFilter,
            defaultFilterListener: (bundle: Bundle) -> Unit
        ) : this(
            productFilter,
            null,
            NudgeType.ProductType,
            null,
            defaultFilterListener
        )
    }

    data class GoToOrderFilterEvent(
        val productFilter: ProductFilter,
        val orderFilterListener: (bundle: Bundle) -> Unit
    ) : FilterNavigationEvent()

    /**
     * Both the category item and the listener may be null, so whoever handles this event must cope
     * without a preselected category or a result callback.
     */
    data class GoToReviewFilterEvent(
        val productId: String,
        val reviewCategoryFilterTypeItem: ReviewCategoryFilterTypeItem?,
        val reviewFilterListener: ((bundle: Bundle) -> Unit)?
    ) : FilterNavigationEvent()
}
