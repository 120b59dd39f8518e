/*
 * Holds the mileage screen's state: a flag that gates rendering of the column, nullable mileage
 * totals, paged lists of completed and pending entries, and a push-dialog flag.
 */
package app.home.mileage

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.base.ui.PagedListState
import brandi.response.UsersMileageData

data class MileageState(
    val isApiCall: SavedValueState<Boolean>,

    val possibleVisitMileage: SavedValueState<Int?>,
    val completedMileage: SavedValueState<Int?>,
    val mileage: SavedValueState<Int?>,
    val pendingMileage: SavedValueState<Int?>,
    val extinctionMileage: SavedValueState<Int?>,

    val mileages: PagedListState<UsersMileageData.MileagesBean>,
    val pendingMileages: PagedListState<UsersMileageData.PendingMileagesBean>,
    val isVisiblePushDialog: SavedValueState<Boolean>

) : PagerScreenState
