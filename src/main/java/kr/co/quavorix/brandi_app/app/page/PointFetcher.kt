/*
 * Fetches the user's points from the view model's delivery API and posts them to the view model as
 * a point event. fetch collects the flow into a handler bound once, before collection starts. That
 * handler posts only a success with non-null PointData, and it ignores errors.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.PointData

internal class PointFetcher(private val viewModel: MainViewModel) {

    /**
     * The flow is cast unchecked to Result<PointData?> so that the bound handle reference matches
     * collectLatest's parameter type.
     */
    suspend fun fetch() {
        (viewModel.deliveryApi.getPointNoFilter() as Flow<Result<PointData?>>).collectLatest(PointResultHandler(viewModel)::handle)
    }

    class PointResultHandler(private val viewModel: MainViewModel) {

        suspend fun handle(it: Result<PointData?>) {
            when (it) {
                is Result.Success -> {
                    val response = it.data
                    if (response != null) {
                        val dataEntity = response.data
                        val point = dataEntity.point
                        // The point value is converted with toLong() because the event takes a
                        // Long.
                        viewModel.postEvent(PageEvent.CountEvent.Point(point.toLong()))
                        viewModel.paybackComponent
                    }
                }
                is Result.Error -> {}
            }
        }
    }
}
