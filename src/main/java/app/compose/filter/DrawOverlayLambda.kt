package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction

/**
 * Shared callback body; [kind] selects the behaviour:
 * 0 draws the content only once the state in [scale] holds a value,
 * anything else returns the value carried by the bookmark action.
 */
class DrawOverlayLambda(
    @JvmField val kind: Int,
    @JvmField val scale: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Only kind 0 uses arg; other kinds ignore it.
        return when (kind) {
            0 -> {
                val state = scale as MutableState<IntSize?>
                val drawScope = arg as ContentDrawScope
                // While the state is null nothing is drawn, so the content stays invisible until a
                // size has been stored.
                if (state.value != null) {
                    drawScope.drawContent()
                }
                Unit
            }
            else -> (scale as MainBookmarkAction.ChangeShowFolderCount).isShowFolderCount
        }
    }
}
