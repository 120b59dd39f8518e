package app.intro

import brandi.response.CommonMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream CommonMetaData is persisted by ConfigCollector before its delivery-area text is
 * emitted downstream.
 */
class ConfigFlow(
        private val upstream: Flow<CommonMetaData>,
        val viewModel: IntroViewModel) : Flow<String?> {
    
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ConfigCollector(collector, viewModel))
    }
}
