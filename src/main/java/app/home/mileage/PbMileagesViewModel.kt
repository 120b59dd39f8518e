/*
 * Keeps the state of a paged mileage tab and fills it from the mileage list API. loadData asks for
 * the page that starts at the number of entries already loaded. The first successful response
 * fills the summary totals and both lists, and later ones only append to the main list. The
 * isApiCall flag chooses between these two paths, and onClear sets it back so the next load is
 * treated as the first again. Back and push-dialog events are handled in onEvent.
 */
package app.home.mileage

import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.navigation.PbNavigationEvent
import brandi.response.UsersMileageData
import app.model.Result
import app.tabs.TabViewModel
import kotlinx.coroutines.launch

class PbMileagesViewModel(
    private val mileageRepository: ListApi
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true

    /**
     * The cast holds only while currentState() returns the MileageState built in
     * createInitialState; any other PagerScreenState would throw here when the object is built.
     */
    val mileageState = currentState() as MileageState

    val effects = createEffectFlow()

    override fun onEvent(event: PagerScreenEvent) {
        // Returns early so that the back event only navigates and is never checked against the
        // dialog branch below.
        if (event is PbMileagesEvent.Navigation.Back) {
            PbNavigationEvent.PbBackEvent.navigate()
            return
        }
        if (event is PbMileagesEvent.ShowPushDialog) {
            mileageState.isVisiblePushDialog.update { true }
        }
    }

    override fun createInitialState(): PagerScreenState {
        return MileageState(
            isApiCall = createValueState(false),
            possibleVisitMileage = createValueState(0),
            completedMileage = createValueState(0),
            mileage = createValueState(0),
            pendingMileage = createValueState(0),
            extinctionMileage = createValueState(0),
            mileages = createListState(emptyList()),
            pendingMileages = createListState(emptyList()),
            isVisiblePushDialog = createValueState(false)
        )
    }

    /**
     * Resets every value and list except isVisiblePushDialog, so an open dialog stays open through
     * a clear.
     */
    override fun onClear() {
        mileageState.isApiCall.update { false }
        mileageState.possibleVisitMileage.update { 0 }
        mileageState.completedMileage.update { 0 }
        mileageState.mileage.update { 0 }
        mileageState.pendingMileage.update { 0 }
        mileageState.extinctionMileage.update { 0 }
        mileageState.mileages.updateList { emptyList() }
        mileageState.pendingMileages.updateList { emptyList() }
    }

    override fun loadData() {
        viewModelScope.launch {
            // The number of already loaded entries is used as the offset of the next page
            val size = mileageState.mileages.get(this@PbMileagesViewModel).size

            mileageRepository.fetchMileages(size)
                .filteredFlow()
                .catchFlow()
                .collect { data ->
                    when (data) {
                        is Result.Success<*> -> {
                            // The first success stores the totals and both lists and sets
                            // isApiCall. For example, a first page with 20 mileages and 2 pending
                            // entries fills both lists. A second page of 20 then only adds to
                            // mileages, making 40, while the totals and pending list keep their
                            // first values.
                            if (!mileageState.isApiCall.get(this@PbMileagesViewModel)) {
                                // A null payload or null inner data skips every update, and
                                // isApiCall stays false, so the next success still takes this
                                // branch.
                                val mileageData = (data.data as UsersMileageData?)?.data
                                mileageData?.let { mileageData ->
                                    mileageState.isApiCall.update { true }
                                    mileageState.possibleVisitMileage.update { mileageData.possibleVisitMileage }
                                    mileageState.completedMileage.update { mileageData.completedMileage }
                                    mileageState.mileage.update { mileageData.mileage }
                                    mileageState.pendingMileage.update { mileageData.pendingMileage }
                                    mileageState.extinctionMileage.update { mileageData.extinctionMileage }
                                    mileageState.mileages.addAllItems(mileageData.mileages)
                                    mileageState.pendingMileages.addAllItems(mileageData.pendingMileages)
                                }
                            } else {
                                val mileageData = (data.data as UsersMileageData?)?.data
                                mileageData?.let { mileageData ->
                                    mileageState.mileages.addAllItems(mileageData.mileages)
                                }
                            }
                            // This is true only when this response carried at least one mileage,
                            // for example 3 entries gives true. A null payload or an empty list
                            // counts as 0 and gives false, whichever branch ran above.
                            val isVisible = ((data.data as UsersMileageData?)?.data?.mileages?.size ?: 0) > 0
                            onVisibilityChanged(isVisible)
                        }

                        is Result.Error -> {
                            // Errors are handed to handleServerData, and the mileage state is left
                            // unchanged.
                            handleServerData(data, null)
                        }
                    }
                }
        }
    }

    /**
     * This is true only after a first load has succeeded and both lists are still empty.
     */
    override fun isFirstPageIndex(index: Int): Boolean {
        return readState(mileageState.isApiCall)
                && readList(mileageState.mileages).isEmpty()
                && readList(mileageState.pendingMileages).isEmpty()
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
