/*
 * Serves as a shared no-argument callback whose classId picks the body: 0 returns the owner
 * provider's value, 1 sets the owner state to true, and other ids log a review rating for the
 * holder's seller.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.epoxy.SellerMarkHolder
import app.event.LogEvent
import app.source.ValueProvider

// Several small lambdas share this class; classId selects the body.
class PhotoReviewLogAction(
    private val classId: Int,
    private val owner: Any,
) : Function0<Any?> {
  public override operator fun invoke(): Any? {
    return when (classId) {
      0 -> (owner as ValueProvider).provide()
      1 -> {
        @Suppress("UNCHECKED_CAST")
        (owner as MutableState<Boolean>).value = true
        Unit
      }
      else -> {
        val holder = owner as SellerMarkHolder.SellerMarkAdapter.SellerMarkViewHolder
        val sellerId = holder.product?.seller?.id
        val rating = holder.rating
        // Nothing is logged when the holder has no product, seller id or rating.
        if (!arrayOf<Any?>(sellerId, rating).contains(null)) {
          val checkedSellerId = sellerId!!
          val checkedRating = rating!!
          val score = checkedRating.score
          // only ratings of five and above are logged
          if (score >= 5) {
            LogEvent.ReviewRating(score, checkedSellerId, holder.name, holder.id, checkedRating.isRecommended).send()
          }
        }
        Unit
      }
    }
  }
}
