/*
 * Publishes the user's payback money balance from a successful mileage response; any other result
 * is ignored.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.UsersMileageData

class UsersMileageResultCollector(private val viewModel: MainViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is Result.Success<*>) {
            // A null response or body returns early without an event.
            val data = (value.data as UsersMileageData?)?.data ?: return
            viewModel.setEvent(
                PageEvent.CountEvent.PayBackMoney(data)
            )
        }
    }
}
