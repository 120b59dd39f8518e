/*
 * Serves as a shared no-argument callback whose classId picks the body: 0 runs the owner pending
 * action, 1 resets the home view model's review sub-event to its default, and other ids open the
 * product page for the item's product.
 */
package app.compose

import app.epoxy.ProductListHolder
import app.event.NavigationEvent
import app.home.HomeComposeViewModel
import app.home.mileage.ReviewEvent
import app.proto.ProductMapper

// Several small lambdas share this class; classId selects the body.
class ReviewActionRunner(
    private val classId: Int,
    private val owner: Any,
) : Function0<Any?> {
  public override operator fun invoke(): Any? {
    return when (classId) {
      0 -> {
        (owner as PendingAction).invoke()
        Unit
      }
      1 -> {
        (owner as HomeComposeViewModel).eventHandler.setEvent(ReviewEvent.ReviewSubEvent.ReviewSubDefault)
        Unit
      }
      else -> {
        val product = (owner as ProductListHolder.ProductAdapter.ProductViewHolder.ProductItem).product
        // An item without a product opens no page.
        if (!arrayOf<Any?>(product).contains(null)) {
          val model = ProductMapper.toProductModel(product!!)
          model.trackingData = null
          NavigationEvent.GoToProduct(model, 0).navigate()
        }
        Unit
      }
    }
  }
}
