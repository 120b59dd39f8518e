/*
 * Click handler that opens the image viewer for a product image. It passes the adapter's selected
 * index, order id, product code, filter and review data.
 */
package app.epoxy

import android.content.Context
import android.view.View
import app.data.DatabaseRepository
import com.facebook.drawee.view.SimpleDraweeView
import app.compose.ZoomActionDispatcher
import analytics.payback.PaybackComponent
import app.ui.ImageViewerLauncher

class PhotoZoomClickListener(
    private val image: SimpleDraweeView,
    private val item: ProductImageAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context: Context = image.context
        val selectedIndex = item.selectedIndex
        val paybackComponent = item.lazyRepository.value as PaybackComponent
        val database = paybackComponent.databaseRepository.value as DatabaseRepository
        // The coach-mark flag comes from stored preferences and defaults to true when it was never
        // written. Both component casts throw if lazyRepository holds a different type.
        val showMark = database.filterDataSource.preferences.getBoolean("photo_review_zoom_coach_mark", true)
        val paybackComponent2 = item.lazyRepository.value as PaybackComponent
        val orderId = item.orderId
        val productCode = item.productCode
        val filter = item.filter
        // Created before the launch so that the dismiss callback can invoke it when the viewer
        // closes.
        val action = ZoomActionDispatcher(2, item)
        ImageViewerLauncher.showImageViewer(
            context,
            selectedIndex,
            showMark,
            paybackComponent2,
            orderId,
            productCode,
            filter,
            review = item.response,
            dismissCallback = { action.invoke() }
        )
    }
}
