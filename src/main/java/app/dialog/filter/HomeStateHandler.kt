/*
 * The kind value picks one of two unrelated handlers, and owner and arg are cast to match it. Kind
 * 0 treats owner as the filter dialog's view model and arg as FilterState, and returns the view
 * model's available filter types for the current product filter and root category. Any other kind
 * treats owner as ProductWebFragment and arg as its binding, and handles each NumberState it
 * receives. When the user is logged in, the container is hidden. When the user is logged out, the
 * container is shown and the price text is animated from the stored mileage to the new mileage.
 */
package app.dialog.filter

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.databinding.FragmentProductWebBinding
import app.main.tracking.NumberState
import app.payback.webview.PriceAnimationListener
import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment

class HomeStateHandler(val owner: Any, val kind: Int, val arg: Any?) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val vm = owner as BottomFilterDialogViewModel
                val fs = arg as FilterState
                // The result of availableFilterTypes is returned as Any, so the caller must cast
                // it.
                vm.availableFilterTypes(
                    fs.productFilter2.filter(vm),
                    fs.selectRootCategory.filter(vm),
                )
            }
            else -> {
                val fragment = owner as ProductWebFragment
                val binding = arg as FragmentProductWebBinding
                binding.container.also {
                    if (fragment.viewModel.isLoggedIn()) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE

                        val localPointData = fragment.paybackInfo
                        val newPointData = (p1 as NumberState).usersMileageData

                        // A null mileage counts as 0. A change from null to 0 does not animate,
                        // while a change from 100 to 250 animates the text through 100…250.
                        if ((localPointData?.mileage ?: 0) != (newPointData?.mileage ?: 0)) {
                            val priceView = binding.priceText
                            // The animation runs for 600 ms with easing at both ends, and
                            // PriceAnimationListener writes each frame's value into priceView.
                            val valueAnimator: ValueAnimator =
                                ValueAnimator.ofInt(localPointData?.mileage ?: 0, newPointData?.mileage ?: 0).apply {
                                duration = 600L
                                interpolator = AccelerateDecelerateInterpolator()
                                addUpdateListener(PriceAnimationListener(priceView))
                                start()
                            }
                            // The new data is stored only when it differs, so the next state is
                            // compared against the value just animated to.
                            fragment.paybackInfo = newPointData
                        }
                    }
                }
                // The view branch returns Unit, unlike the filter branch, which returns data.
                Unit
            }
        }
    }
}
