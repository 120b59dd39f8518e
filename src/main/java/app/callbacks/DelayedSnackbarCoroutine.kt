/*
 * Waits 200 milliseconds, then updates the screen view model's isDismiss value, passing
 * ConstantBoolLambda(false) as the updater.
 */
package app.callbacks

import kotlinx.coroutines.delay
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesScreen
import photopicker.ConstantBoolLambda

internal class DelayedSnackbarCoroutine(private val product: PhotoReviewImagesScreen) {
    suspend fun run() {
        delay(200)
        product.viewModel.updateValue(product.viewModel.uiState.isDismiss, ConstantBoolLambda(false))
    }
}
