package app.callbacks3

import kotlin.jvm.functions.Function1
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class PositionTracker(
    private val viewModel: BrandPickFilterViewModel,
    private val uiState: BrandPickFilterUiState,
    private val navigator: FilterCategory,
    private val positionState: MutableState<m1.h_2>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p1: LayoutCoordinates) {
        val layoutCoordinates = p1
        val menu = viewModel.readList(uiState.useFilterMenuList)
        // The position is stored only when nm.f0_2.N on the menu list returns this navigator;
        // otherwise positionState is left unchanged.
        if (nm.f0_2.N(menu) == navigator) {
            val offset = jn.d3_2.c(layoutCoordinates.a())
            val h = m1.h_2(offset)
            positionState.setValue(h)
        }
    }
}
