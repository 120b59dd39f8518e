package app.base.ui

/**
 * Отдельный класс для подписки на события и их обработки.
 * Управляет подпиской на события из ViewModel.
 */
class EventSubscriber(private val viewModel: BaseMviViewModel) {
    /**
     * Suspends for as long as events emits, routing each event in arrival order.
     */
    suspend fun subscribe() {
        viewModel.events.collect { event ->
            viewModel.routeEvent(event)
        }
    }
}
