/*
 * Draws a spacer whose height is the gap between two heights measured elsewhere, so a list can pad
 * its end by that difference.
 */
package app.callbacks3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity

@Composable
fun LazyItemScope.HeightDiffSpacerItem(
    firstHeight: MutableState<Size>,
    secondHeight: MutableState<Size>
) {
    // Both pixel heights become Dp through the current density: with density 2, 400px minus 300px
    // gives 200dp minus 150dp, a 50dp spacer.
    val density = LocalDensity.current
    // Fills the space by which the first measured size is taller than the second.
    val height = with(density) { firstHeight.value.height.toDp() - secondHeight.value.height.toDp() }
    Spacer(modifier = Modifier.height(height))
}
