/*
 * Packs three callbacks into one Function1 and picks one by kind: 1 shows or dismisses a
 * fragment's progress from a (show, message) pair, 2 runs the function a Compose State holds now,
 * and any other kind asks a ProductDetailFragment to rebuild its models.
 */
package app.home.products

import app.base.ui.BaseViewModel
import app.callback.BaseDialogFragment
import app.page.inquiry.ProductDetailFragment
import com.brandicorp.brandi3.R
import app.base.ui.uiState

class DispatchLambda(
  private val kind: Int,
  private val receiver: Any?,
) : Function1<Any?, Any?> {
  public override operator fun invoke(value: Any?): Any? {
    // Kind 1 and the default branch return Unit; kind 2 returns whatever the held function
    // returns.
    val result: Any?
    when(this.kind) {
      1 -> {
        result = run {
          val fragment = this.receiver as BaseDialogFragment<*, *>
          @Suppress("UNCHECKED_CAST")
          val pair = value as Pair<Boolean, String?>?
          if (pair != null) {
            if (pair.first) {
              val message = pair.second
              // true when no progress message was supplied
              val missing = null in arrayOf(message)
              if (!missing) {
                fragment.trackable?.showProgress(message!!)
              }
              if (missing) {
                // With no message, the shared progress string resource is shown instead.
                fragment.trackable?.let { it.showProgress(it.getString(R.string.share_progress)) }
              }
            } else {
              fragment.trackable?.dismissProgress()
            }
          }
          Unit
        }
      }
      2 -> {
        result = run {
          @Suppress("UNCHECKED_CAST")
          val it = this.receiver as androidx.compose.runtime.State<() -> Any?>
          // Runs the function the state holds now (as rememberUpdatedState keeps it) and returns its result.
          it.value.invoke()
        }
      }
      else -> {
        result = run {
          (this.receiver as ProductDetailFragment).detailController.requestModelBuild()
          Unit
        }
      }
    }
    return result
  }
}
