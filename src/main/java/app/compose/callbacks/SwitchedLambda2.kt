/*
 * With kind 0 it wraps the argument in SearchTextChanged, dispatches it through the filter view
 * model's inner view model and returns Unit. Any other kind returns the centre offset of the held
 * StampData.
 */
package app.compose.callbacks

import androidx.compose.ui.text.input.TextFieldValue
import app.attendance2.StampData

class SwitchedLambda2(
    private val kind: Int,
    private val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        0 -> {
            (target as FilterViewModel).also { viewModel ->
                viewModel.viewModel.dispatch(
                    SearchAction.SearchTextChanged(p1 as TextFieldValue),
                )
            }
            Unit
        }

        else -> (target as StampData).centerOffset
    }
}
