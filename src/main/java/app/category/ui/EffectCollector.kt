package app.category.ui

import app.base.ui.Tagged
import kotlinx.coroutines.flow.FlowCollector

class EffectCollector(private val screen: CategoryListScreen) {
    suspend fun collect() {
        screen.getNavigator().effects.collect(EffectHandler(screen))
    }

    class EffectHandler(private val screen: CategoryListScreen) : FlowCollector<Tagged> {
        override suspend fun emit(event: Tagged) {
            // Only EmptyItem is handled; any other effect kind throws, so each new Placeholder
            // kind needs a branch here.
            when (event) {
                is Placeholder.EmptyItem -> screen.clear()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
