/*
 * Renders the trailing spacer of the tab row at spacerWidth. Its global position goes to
 * EndSpacerOffsets along with the shared offsets list and the tab items.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

class TabRowEndSpacer(
    val spacerWidth: Dp,
    val offsets: List<Float>,
    val tabItems: ImmutableList<Any>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        Spacer(Modifier.width(spacerWidth).onGloballyPositioned(EndSpacerOffsets(offsets, tabItems)))
    }
}
