/*
 * Runs a no-argument callback whose behaviour is picked by kind, with arg cast to the type that
 * kind expects; a wrong arg type throws ClassCastException.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import app.epoxy.ProductRecommendHorizontalModel2
import app.navigation.ProductNavigationEvent
import app.util.ArgsUtil

internal class CouponCallbackAction(private val kind: Int, private val arg: Any) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        // Kind 0 resets the Boolean state to false.
        val state = arg as MutableState<Boolean>
        state.value = false
      }
      else -> {
        val holder = arg as ProductRecommendHorizontalModel2.ProductAdapter.ProductViewHolder
        val product = holder.product
        val model = holder.itemState
        // Navigation to the product is skipped when ArgsUtil reports a null among these values.
        if (!ArgsUtil.isAnyNull(null, product, model)) {
          ProductNavigationEvent.GoToProductActionTypeEvent(model!!, product!!, null, null).navigate()
        }
      }
    }
  }
}
