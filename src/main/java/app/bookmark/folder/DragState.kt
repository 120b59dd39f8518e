package app.bookmark.folder

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import brandi.response.ProductListData
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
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

  /** Set by LongPressDraggable: whether a long press starts a drag, and whether a drop is taken. */
  var isEnabled by mutableStateOf(value = true)
  var isDropEnabled by mutableStateOf(value = true)

  /** The products a drag carries (the ones ticked in the list when it starts). */
  var draggedItems by mutableStateOf(value = emptyList<ProductListData.ProductDataBean>())

  /** The folder the dragged products are over, or null. */
  val dropTarget: MutableState<BookmarkFolder?> = mutableStateOf(value = null)

  /** Bounds of the folder row, in root coordinates. */
  val folderRowBounds: MutableState<Rect> = mutableStateOf(value = Rect.Zero)

  val isDragging: Boolean
    get() = dragging.value

  fun onFolderRowPositioned(coordinates: LayoutCoordinates) {
    folderRowBounds.value = coordinates.boundsInRoot()
  }

  /** Registers where the folder at index is drawn, so a drag can find the folder under it. */
  fun onFolderPositioned(index: Int, folder: BookmarkFolder, coordinates: LayoutCoordinates) {
    cache[index] = coordinates.boundsInRoot() to folder
  }

  /** Starts a drag of items at position, unless enabled (LongPressDraggable's flag unless given) is off. */
  fun onDragStart(position: Offset, items: List<ProductListData.ProductDataBean>, enabled: Boolean = isEnabled) {
    if (!enabled) return
    draggedItems = items
    offset.value = position
    dragging.value = true
    visible.value = true
  }

  /**
   * Moves the drag to position: the folder under it becomes the drop target, and over the row's
   * first or last sixth the row is to scroll that way (dragMode).
   */
  fun onDrag(position: Offset) {
    offset.value = position
    hovered.value = position
    dropTarget.value = cache.values.firstOrNull { it.first.contains(position) }?.second
    val row = folderRowBounds.value
    val edge = row.width / 6
    dragMode.value = when {
      row.isEmpty || position.y < row.top || position.y > row.bottom -> DropSide.None
      position.x < row.left + edge -> DropSide.Left
      position.x > row.right - edge -> DropSide.Right
      else -> DropSide.None
    }
  }

  /**
   * Ends the drag and gives the folder the products were dropped on, or null when there was none
   * or drops are off (dropEnabled: LongPressDraggable's flag unless given).
   */
  fun onDragEnd(dropEnabled: Boolean = isDropEnabled): BookmarkFolder? {
    val target = if (dropEnabled) dropTarget.value else null
    dragging.value = false
    visible.value = false
    dropTarget.value = null
    hovered.value = null
    dragMode.value = DropSide.None
    return target
  }

  /**
   * Scrolls the folder row while a drag stays over one of its edges (see DropSide): back over the
   * start edge, forward over the end edge. Runs until the caller's scope is cancelled.
   */
  suspend fun autoScroll(listState: LazyListState) {
    snapshotFlow { dragMode.value }.collectLatest { side ->
      while (isDragging && side != DropSide.None) {
        listState.scrollBy(if (side == DropSide.Left) -20f else 20f)
        delay(16)
      }
    }
  }
}
