/*
 * Runs a no-result callback picked by kind. Kind 0 runs the given handler and then sends Refresh
 * to the coupon detail view model. Other kinds toggle a product's wishlist heart: the heart button
 * and animation update only when the holder's analyticsLazy check passes, while a bookmark change
 * event is posted whenever the product maps to a bookmark.
 */
package app.callbacks2

import android.view.View
import kr.co.quavorix.brandi_app.databinding.EpoxyItem3GridProductSellerPopularBinding
import app.epoxy.ProductCardModel
import app.data.mapper.toProductTableFromDetail
import app.coupon.CouponUiEvent
import app.navigation.BookmarkEvent

internal class WishlistToggleAction(private val arg: Any, private val kind: Int, private val extra: Any) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        val handler = arg as () -> Unit
        val screen = extra as CouponDetailContent
        handler.invoke()
        screen.viewModel.send(CouponUiEvent.CouponIntent.Refresh)
      }
      else -> {
        val holder = arg as ProductCardModel.ProductCardHolder
        val binding = extra as EpoxyItem3GridProductSellerPopularBinding
        val detail = holder.product
        val bookmark = detail?.toProductTableFromDetail()
        if (!arrayOf<Any?>(bookmark).contains(null)) {
          if (holder.analyticsLazy.isWithinLimit(!holder.selected)) {
            val root = binding.ibtnHeart
            val heart = binding.lottieHeart
            // Uses !holder.selected as the state being switched to; this method never assigns
            // holder.selected.
            root.isSelected = !holder.selected
            heart.visibility = if (!holder.selected) View.VISIBLE else View.GONE
            if (!holder.selected) {
              heart.playAnimation()
            }
          }

          BookmarkEvent.ChangeProductsBookmarksEvent(bookmark!!, holder.selected).postEvent()
        }
      }
    }
  }
}
