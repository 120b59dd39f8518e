/*
 * Renders the leading spacer of the tab row at spacerWidth. Its position is reported through
 * ListSizeRecorder(1, offsets) into the offsets list that the tab items also use.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import measure.ListSizeRecorder

class TabRowStartSpacer(
    val spacerWidth: Dp,
    val offsets: List<Float>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        Spacer(Modifier.width(spacerWidth).onGloballyPositioned(ListSizeRecorder(1, offsets)))
    }
}
