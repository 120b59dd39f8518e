/*
 * Turns option-list callbacks into edits of the ProductOptionViewModel's option path and
 * selected-item list. It shares the view model's optionMap and selectedItems list, and edits that
 * list in place. After each edit it assigns the same list back to _selectedItemsLiveData so
 * observers are told of the change. Choices on levels before the last one rebuild the chosen key
 * path. A choice on the last level adds or removes an item and switches to the selected-option
 * view. The quantity callbacks check the new count against stock and limit, and post a toast event
 * when the count is out of range.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import androidx.fragment.app.Fragment
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel.CurrentView
import app.ui.ConsumableEvent
import brandi.response.BookMarkRoute.OrderModelGroup.OrderItemData
import cart.listeners.ProductListListener

/**
 * The fragment is used only to show snackbars; all selection state lives in the view model.
 */
class OptionSelectionListener(
    private val fragment: Fragment,
    private val viewModel: ProductOptionViewModel
) : ProductListListener {

    /**
     * index is the option level that changed; isFinal marks the last level, whose third element
     * holds the items that can be bought.
     */
    override fun onItemsChanged(
        index: Int,
        optionItem: Triple<String, String, ArrayList<OrderItemData>>,
        selectKeyList: List<Triple<String, String, ArrayList<OrderItemData>>>,
        isFinal: Boolean
    ) {
        val newKeyValue = optionItem.first
        with(viewModel) {
            when (isFinal) {
                true -> {
                    for (selectedItem in optionItem.third) {
                        // A sold-out item or one with limit 0 only shows a snackbar, and the loop
                        // goes on to the next item.
                        if (selectedItem.soldOut || selectedItem.limit == 0) {
                            fragment.showFragmentSnackbar("품절된 상품입니다.")
                        } else {
                            optionMap[newKeyValue] = optionItem

                            // 현재 선택된 상품리스트
                            val updatedSelectedItems = selectedItems

                            // The key map is emptied right after the write above, so the next
                            // selection starts with no keys chosen.
                            optionMap.clear()

                            // 현재 선택된 상품리스트안에 동일한 상품이 없다면 추가
                            val index = indexOfItem(selectedItem)
                            // Choosing an item that is not yet selected adds it with count set to
                            // its stock. Choosing one already in the list removes it, so picking
                            // the same option twice toggles it off.
                            if (index == -1) {
                                selectedItem.count = selectedItem.stock
                                updatedSelectedItems.add(selectedItem)
                                _selectedItemsLiveData.value = updatedSelectedItems
                            } else {
                                val alreadyIncludeItem = updatedSelectedItems[index]
                                removeItem(alreadyIncludeItem)
                            }

                            // The view switches to the selected-option menu whether the item was
                            // added or removed.
                            updateCurrentView(CurrentView.SELECTED_OPTION_MENU)
                        }
                    }
                }
                else -> {
                    optionMap[newKeyValue] = optionItem
                    val updatedSelectKeyList =
                        selectKeyList.take(index).toMutableList().apply {
                            add(optionItem)
                        }
                    // The position passed on is the new path length, 2 in the example above.
                    updateSelectKeyList(
                        position = updatedSelectKeyList.size,
                        selectedList = updatedSelectKeyList,
                        hasNotify = true
                    )
                }
            }
        }
    }

    override fun onItemsInserted(
        index: Int,
        selectKeyList: List<Triple<String, String, ArrayList<OrderItemData>>>,
        hasNotify: Boolean
    ) {
        viewModel.updateSelectKeyList(index, selectKeyList, hasNotify)
    }

    /**
     * Decreases the count by one, but only if the new count stays at or above min(stock, limit).
     * For example, count 3 with stock 2 and limit 5 gives 2, which is allowed. Count 2 would give
     * 1, which is below 2, so a toast is posted instead.
     */
    override fun onItemSelected(optionsEntity: OrderItemData) {
        with(viewModel) {

            // 현재 선택된 상품리스트
            val updatedSelectedItems = selectedItems
            // 감소 후 수량이 최소 구매수량 이상인 경우에만 수량 변경
            if (optionsEntity.count - 1 >= minOf(optionsEntity.stock, optionsEntity.limit)) {
                val index = indexOfItem(optionsEntity)
                if (index != -1) {
                    val alreadyIncludeItem = updatedSelectedItems[index]
                    alreadyIncludeItem.count -= 1
                    // The item is removed and put back at the same index after its count changes,
                    // which moves it through the list so the change shows.
                    updatedSelectedItems.remove(optionsEntity)

                    // 아이템의 변경(count) 이벤트 종용
                    updatedSelectedItems.add(index, alreadyIncludeItem)
                    _selectedItemsLiveData.value = updatedSelectedItems
                }
            } else {
                toastEvent.value = ConsumableEvent(
                    "최소 ${optionsEntity.stock}개 이상만 구매 가능합니다"
                )
            }
        }
    }

    /**
     * Increases the count only while the new count does not go above limit. For example, count 4
     * with limit 5 gives 5, which is allowed. Count 5 posts a toast instead.
     */
    override fun onItemIncreased(optionsEntity: OrderItemData) {
        with(viewModel) {
            // 현재 선택된 상품리스트
            val updatedSelectedItems = selectedItems
            // 증가 후 수량이 구매 제한 수량 이하인 경우에만 수량 변경
            if (optionsEntity.count + 1 <= optionsEntity.limit) {
                val index = indexOfItem(optionsEntity)
                if (index != -1) {
                    // The stored item is changed in place, then the same list is assigned back to
                    // the LiveData to notify observers.
                    updatedSelectedItems[index].count += 1
                    _selectedItemsLiveData.value = updatedSelectedItems
                }
            } else {
                toastEvent.value = ConsumableEvent(
                    "최대 ${optionsEntity.limit}개까지 구매 가능합니다"
                )
            }
        }
    }

    override fun onItemCheckedChanged(optionsEntity: OrderItemData, hasNotify: Boolean) {
        with(viewModel) {
            requestRestockNotice(optionsEntity, hasNotify)
        }
    }

    override fun onItemClicked(optionsEntity: OrderItemData) {
        with(viewModel) {
            // 현재 선택된 상품리스트
            val updatedSelectedItems = selectedItems

            val index = indexOfItem(optionsEntity)
            if (index != -1) {
                // A click removes the item directly from the list, whereas a long click goes
                // through removeItem.
                updatedSelectedItems.remove(updatedSelectedItems[index])
                _selectedItemsLiveData.value = updatedSelectedItems
            }
        }
    }

    override fun onItemLongClicked(optionsEntity: OrderItemData) {
        with(viewModel) {
            removeItem(optionsEntity)
        }
    }

}
