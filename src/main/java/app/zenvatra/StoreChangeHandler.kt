/*
 * Turns one drag-reorder step into a MovingStore event, but only when both item keys are strings;
 * the dragged store id is also stored as the selected store.
 */
package app.zenvatra

import androidx.compose.runtime.MutableState
import org.burnoutcrew.reorderable.ItemPosition

class StoreChangeHandler(
  private val viewModel: ZenvaTraScreen,
  private val selectedStoreState: MutableState<String>
) : Function2<ItemPosition, ItemPosition, Unit> {

  override fun invoke(from: ItemPosition, to: ItemPosition) {
    // removePrefix leaves a key without the prefix unchanged, so StoreId42 becomes 42 and only
    // non-string keys give null.
    val fromId = (from.key as? String)?.removePrefix("StoreId")
    val toId = (to.key as? String)?.removePrefix("StoreId")

    // Only a move between two store items is reported
    if (!arrayOf(fromId, toId).contains(null)) {
      // These bare !! expressions only smart-cast both ids to non-null after the check above.
      fromId!!
      toId!!
      selectedStoreState.value = fromId
      viewModel.viewModel.sendEvent(
        StoreEvent.EditEvent.MovingStore(
          fromId,
          toId
        )
      )
    }
  }
}
