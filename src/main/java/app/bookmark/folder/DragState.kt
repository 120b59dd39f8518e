package app.bookmark.folder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

/**
 * Each field is Compose state, so composables reading it recompose when it changes.
 */
class DragState {

  val visible = mutableStateOf(value = false)
  val dragging = mutableStateOf(value = false)
  val offset = mutableStateOf(value = Offset.Zero)

  val selectedItem: MutableState<ProductDataTable?> = mutableStateOf(value = null)
  val dragState: MutableState<Rect> = mutableStateOf(value = Rect.Zero)
  val dragMode: MutableState<DropSide> = mutableStateOf(value = DropSide.None)
  /**
   * A snapshot map, so adding or removing entries also triggers recomposition.
   */
  val cache = SnapshotStateMap<Int, Pair<Rect, BookmarkFolder>>()
  /**
   * Null until a hover position has been set.
   */
  val hovered: MutableState<Offset?> = mutableStateOf(value = null)

  /**
   * One instance per DragState; its three offsets start at zero.
   */
  val targetOffset = TargetOffset()

  fun isVisible(): Boolean {
    return visible.value
  }

  fun setOffset(offset: Offset) {
    this.offset.value = offset
  }

  data class TargetOffset(
    val center: MutableState<Offset> = mutableStateOf(value = Offset.Zero),
    val centerLeft: MutableState<Offset> = mutableStateOf(value = Offset.Zero),
    val centerRight: MutableState<Offset> = mutableStateOf(value = Offset.Zero)
  )
}
