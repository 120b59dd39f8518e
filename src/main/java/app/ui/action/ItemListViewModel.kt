/*
 * Drives a filterable list of inquiries on a tab. Three state holders built in createInitialState
 * carry the loaded list, the selected filter chip and the total count. Every read and write of
 * them goes through the base class's read and update helpers. Loading and deleting run as
 * coroutines in viewModelScope, so they are cancelled when the view model is cleared. A chip
 * change stores the new filter and then reinitializes the screen, while opening an answer only
 * rewrites the list.
 */
package app.ui.action

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.tabs.TabViewModel
import app.ui.action.InquiryContract.Event.DeleteInquiry
import app.ui.action.InquiryContract.Event.FilterChipSelected
import app.ui.action.InquiryContract.Event.OpenInquiryAnswer
import api2.ShopApi
import java.util.Collections
import kotlinx.coroutines.launch

class ItemListViewModel(
    val dataSource: ShopApi
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true
    /**
     * The cast throws ClassCastException unless the base class returns the InquiryUiState built by
     * createInitialState.
     */
    private val state: InquiryUiState = getState() as InquiryUiState

    /** The screen state, as the request coroutines read it. */
    val stateFlow: InquiryUiState
        get() = state

    override fun createInitialState(): PagerScreenState {
        return InquiryUiState(
            inquiriesListData = createValueState(Collections.emptyList()),
            selectChipType = createValueState(InquiryStatus.ALL),

            totalInquiryCount = createValueState(-1)
        )
    }



    override fun onClear() {
        updateState(state.inquiriesListData) {
            emptyList()
        }
    }

    override fun loadData() {
        // The filter is read before the coroutine starts, so the request uses the chip that was
        // selected when loadData was called.
        val filterValue = state.selectChipType.read(this)
        viewModelScope.launch {
            requestGetInquiries(
                filter = filterValue
            )
        }
    }

    override fun onEvent(event: PagerScreenEvent) {

        when (event) {
            is DeleteInquiry ->
                viewModelScope.launch {

                    requestDeleteInquiry(
                        inquiryType = event.productId,
                        inquiryId = event.inquiryId,
                    )
                }

            is FilterChipSelected -> {

                updateState(
                    ref = state.selectChipType,
                    block = { event.chipType }
                )

                // The chip is stored first, so the new value is already in place when initialize()
                // runs.
                initialize()
            }

            is OpenInquiryAnswer -> {
                // Each item whose dataBean equals the event's inquiry has isOpened flipped; other
                // items pass through as the same objects, and the new list replaces the old one.
                val inquiriesListData = state.inquiriesListData.read(this).toMutableList()
                    .map {
                        if (
                            it.dataBean == event.inquiry
                        )
                            it.copy(
                                isOpened = !it.isOpened
                            )

                        else
                            it
                    }

                updateState(
                    ref = state.inquiriesListData,
                    block = { inquiriesListData }
                )
            }
        }
    }

    /** Whether another page follows, as the last inquiries response tells (a full page of 30). */
    fun setHasNextPage(hasNextPage: Boolean) {
        hasNext.value = hasNextPage
    }

    /** The current value of one of this screen's state holders. */
    fun <T> getState(ref: SavedValueState<T>): T = readState(ref)

    fun isEmptyPage(page: Int): Boolean {
        // With the "all" filter the server-side total decides, otherwise the loaded list
        if (readState(state.selectChipType) == InquiryStatus.ALL) {
            // Example: with the "all" chip and a count still at -1 this returns false; only a
            // count of exactly 0 makes the page empty.
            return readState(state.totalInquiryCount) == 0
        }
        return readState(state.inquiriesListData).isEmpty()
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
