/*
 * A paged variant with a final buildModels that ignores isLoading. After addModel, a set error
 * shows the full error item when there is no content. When content exists, it shows a retry row
 * instead, but only if the view model is visible. Without an error, a visible view model gets a
 * trailing progress item; otherwise an empty list gets the no-item row. Retry clears the error and
 * rebuilds, while onRefresh clears it and asks the view model to load more.
 */
package kr.co.fenlerex.core.base

import androidx.annotation.Keep
import app.ui.items.ProgressEpoxyItem
import app.model.Result
import app.tabs.TabViewModel

/**
 * Paged에 들어갈 EpoxyController 입니다.
 */
@Keep
abstract class BasePagedEpoxyController(
    private val pagedViewModel: TabViewModel
) : BaseEpoxyController() {

    override var errorData: Result.Error? = null
        set(value) {
            field = value
            value?.let {
                errorHolderData = makeErrorHolderData(value)
                requestModelBuild()
            }
        }

    abstract override fun addModel()

    final override fun buildModels() {
        addModel()
        errorData?.let {
            when ((modelCountBuiltSoFar - defaultEpoxyModelSize) == 0) {
                // 표시된 아이템이 없을 때의 error 처리
                true -> {
                    addErrorModel(errorHolderData)
                }
                // 이미 아이템이 있을 때의 error 처리
                else -> {
                    // This return leaves buildModels entirely, so a hidden view model with
                    // existing content shows no retry row.
                    if (!pagedViewModel.isVisible) {
                        return
                    }

                    addRetryErrorModel(errorData!!)
                }
            }
        } ?: when {
            pagedViewModel.isVisible -> {
                if (errorData == null) {
                    addProgressModel()
                }
                Unit
            }
            else -> {
                // 아무 아이템도 없는 경우 noItem 처리
                if (isEmpty()) {
                    addNoItemModel(noItemHolderData)
                }
                Unit
            }
        }
    }

    open fun isEmpty(): Boolean {
        return (modelCountBuiltSoFar - defaultEpoxyModelSize) == 0
    }

    override fun onClickRetryButton() {
        errorData = null
        // Clearing errorData does not rebuild by itself, so this explicit call makes the visible
        // branch replace the retry row with a progress item.
        requestModelBuild()
    }

    fun onRefresh() {
        errorData = null
        pagedViewModel.onLoadMore()
    }

    override fun addProgressModel() {
        ProgressEpoxyItem()
            .id("progressEpoxyHolder $modelCountBuiltSoFar")
            .spanSizeOverride { _, _, _ ->
                spanSize
            }
            .retryAction { pagedViewModel.onRefresh() }
            .addTo(this)
    }
}
