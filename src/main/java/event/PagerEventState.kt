/*
 * Bundles the event screen's saved values: total count and event list, both null until loaded,
 * plus the progress filter and page offset.
 */
package event

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.EventListResponse

internal data class PagerEventState(
    val totalCount: SavedValueState<Int?>,
    val eventListData: SavedValueState<List<EventListResponse.Event>?>,
    val selectedProgressFilter: SavedValueState<ProgressFilter>,
    val offset: SavedValueState<Int>
) : PagerScreenState
