/*
 * Flow wrapper that hands the collector every value except Result.Error values of type MAINTENANCE
 * or LOGOUT. It consumes those itself: maintenance data goes to the view model's ActivityHost
 * navigator, and a logout releases the host. Each collect call wraps the caller's collector in a
 * new filtering collector.
 */
package app.base.ui

import app.model.ErrorCode
import app.model.Result
import app.model.dto.MaintenanceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val flow: Flow<Any?>,
    private val baseViewModel: BaseViewModel
) : Flow<Any?> by flow {

    private class FilteredCollector(
        private val collector: FlowCollector<Any?>,
        private val viewModel: BaseViewModel
    ) : FlowCollector<Any?> by collector {

        override suspend fun emit(value: Any?) {
            val authLazy = viewModel.authLazy
            when (value) {
                is Result.Error -> {
                    when (value.type) {
                        ErrorCode.MAINTENANCE -> {
                            (value.data as? MaintenanceData)?.let {
                                // A maintenance error whose data is not MaintenanceData is
                                // dropped: nothing is emitted and the host is not called.
                                authLazy.value.setNavigator(it)
                            }
                        }

                        ErrorCode.LOGOUT -> {
                            authLazy.value.release()
                        }

                        else -> {
                            collector.emit(value)
                        }
                    }
                }

                else -> {
                    collector.emit(value)
                }
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(FilteredCollector(collector, baseViewModel))
    }
}
