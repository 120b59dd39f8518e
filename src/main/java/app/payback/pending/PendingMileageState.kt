/*
 * Holds the screen's state: the pending total as a saved integer and the paged list of
 * pending-mileage entries.
 */
package app.payback.pending

import app.base.ui.BaseState
import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.UsersMileageData

data class State(
    val pendingMileage: SavedValueState<Int>,
    val pendingMileages: PagedListState<UsersMileageData.PendingMileagesBean>,
) : BaseState(), PagerScreenState
