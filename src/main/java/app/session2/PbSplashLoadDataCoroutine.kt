/*
 * Fetches seller info with progress and result wrapping; LoadDataStateCollector stores it and
 * chains the activation fetch, passing startTimeMillis on.
 */
package app.session2

import kotlinx.coroutines.CoroutineScope

class PbSplashLoadDataCoroutine(
    val viewModel: PbSplashViewModel,
    val startTimeMillis: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.apiCall.fetchSellerInfo(viewModel.requestParam)
        viewModel.toResultFlow(viewModel.withProgress(flow))
            .collect(LoadDataStateCollector(viewModel, startTimeMillis))
    }
}
