package app.callbacks2

import android.view.View
import kr.co.quavorix.brandi_app.databinding.ProductCardBinding
import app.epoxy.ProductCardModel
import app.mapper.ProductTableMapper
import app.navigation.BookmarkEvent

/**
 * Here arg comes before kind, unlike the other actions in this package.
 */
internal class WishlistToggleAction(private val arg: Any, private val kind: Int, private val extra: Any) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        val handler = arg as () -> Unit
        val screen = extra as CouponDetailContent
        handler.invoke()
        // Refresh is sent only after the handler has returned.
        screen.viewModel.send(CustomerCenterActions.Refresh)
      }
      else -> {
        val holder = arg as ProductCardModel.ProductCardHolder
        val binding = extra as ProductCardBinding
        val detail = holder.product
        val bookmark = detail?.let { ProductTableMapper.toProductTableFromDetail(it) }
        if (!arrayOf<Any?>(bookmark).contains(null)) {
          // The new selection is !selected. The view changes only when the repository allows it,
          // but the event below is sent either way.
          if (holder.repository.value.isWithinLimit(!holder.selected)) {
            val root = binding.bookmarkView
            val heart = binding.bookmarkAnimation
            root.isSelected = !holder.selected
            heart.visibility = if (!holder.selected) View.VISIBLE else View.GONE
            if (!holder.selected) {
              heart.d()
            }
          }

          // Passes the current selected value, not the toggled one.
          BookmarkEvent.ChangeProductsBookmarksEvent(bookmark!!, holder.selected, false, 60).postEvent()
        }
      }
    }
  }
}
