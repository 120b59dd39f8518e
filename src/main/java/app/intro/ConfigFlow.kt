package app.intro

import brandi.response.StyleFilterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream StyleFilterData is persisted by ConfigCollector before its delivery-area text is
 * emitted downstream.
 */
class ConfigFlow(
        private val upstream: Flow<StyleFilterData>,
        val viewModel: IntroViewModel) : Flow<String?> {
    
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ConfigCollector(collector, viewModel))
    }
}
