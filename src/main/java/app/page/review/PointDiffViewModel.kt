package app.page.review

import androidx.lifecycle.MutableLiveData
import app.navigation.UiEvent
import app.tabs.DelegatingTabViewModel
import myreview.PointDiffResult

class PointDiffViewModel : DelegatingTabViewModel() {

    var pendingPoints: Int? = null
    var totalPoints: Int? = null
    override fun onClear() {}

    override fun loadData() {}

    val resultLiveData = MutableLiveData<Int>()
    /** Changes in the review lists, reported to MyReviewListFragment. */
    val resultState = MutableLiveData<PointDiffResult>()

    /**
     * Leaves the review screen as the back key does: the activity handles the posted ReloadEvent
     * with onBackPressed.
     */
    fun eventPop() {
        UiEvent.ReloadEvent.postEvent()
    }

    /**
     * Publishes 1 only when pendingPoints is 0 and totalPoints is not; every other pair publishes
     * 0.
     */
    fun updateResult() {
        when {
            // With either value unset nothing is published, and observers keep the previous value.
            pendingPoints == null || totalPoints == null -> {
                return
            }

            totalPoints == 0 && pendingPoints == 0 -> {
                // 모두 0인 경우 결과값 0
                resultLiveData.value = 0
            }

            pendingPoints == 0 && totalPoints != 0 -> {
                // pendingPoints가 0이고, totalPoints가 0이 아닐 때만 결과값 1
                resultLiveData.value = 1
            }

            else -> {
                // 그 외의 경우 결과값 0
                resultLiveData.value = 0
            }
        }
    }

}
