/*
 * Runs one of two actions chosen by kind. Kind 0 is the placement callback built by renderRow. Any
 * other kind returns a copy of the store's current ScreenUiState with the selection taken from a
 * Selection.Changed event.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import app.navigation.UiEvent
import screen.ScreenEvent
import screen.ScreenUiState
import screen.ScreenViewModel
import util.isAnyNull

/**
 * Lambda shared by several call sites; [kind] selects which one runs.
 */
class DispatchingLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val bound = first as MutableState<IntOffset>?
                val onPlaced = second as ((LayoutCoordinates, MutableState<IntOffset>) -> Unit)?
                val layoutCoordinates = value as LayoutCoordinates
                if (!isAnyNull(null, arrayOf<Any?>(bound))) {
                    val boundState = bound!!
                    onPlaced?.invoke(layoutCoordinates, boundState)
                }
                Unit
            }
            else -> {
                val viewModel = first as ScreenViewModel
                val event = second as UiEvent
                // The incoming state is only type-checked. The copy starts from the store's state,
                // and an event that is not Selection.Changed throws ClassCastException.
                value as ScreenUiState
                viewModel.store.stateHolder.read(viewModel)
                    .copy(selection = (event as ScreenEvent.Selection.Changed).value)
            }
        }
}
