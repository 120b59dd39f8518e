/*
 * Suspends the caller while it collects the screen view model's scope, taking no action on any
 * value received.
 */
package app.order.compose2

internal suspend fun orderCreateBody(
    orderViewModel: OrderComposeScreen
) {
    val viewModel = orderViewModel.viewModel
    viewModel.scope.collect {

    }
}
