/*
 * Requests the user's mileage and passes each result to UsersMileageResultCollector.
 */
package kr.co.quavorix.brandi_app.app.page

class UsersMileageJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.listApi.usersMileage()
            .collect(UsersMileageResultCollector(viewModel))
    }
}
