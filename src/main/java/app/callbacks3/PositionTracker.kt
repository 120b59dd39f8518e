/*
 * Stores a layout position in positionState, but only when the menu list read from uiState maps to
 * this tracker's navigator.
 */
package app.callbacks3

import kotlin.jvm.functions.Function1

class PositionTracker(
    private val viewModel: BrandPickFilterViewModel,
    private val uiState: BrandPickFilterUiState,
    private val navigator: FilterMenu,
    private val positionState: u0.g1_2<m1.h_2>,
) : Function1<a2.q_2, Unit> {
    override fun invoke(p1: a2.q_2) {
        val layoutCoordinates = p1
        val menu = viewModel.readList(uiState.useFilterMenuList)
        // On a mismatch, positionState keeps its earlier value.
        if (nm.f0_2.N(menu) == navigator) {
            val offset = jn.d3_2.c(layoutCoordinates.a())
            val h = m1.h_2(offset)
            positionState.setValue(h)
        }
    }
}
