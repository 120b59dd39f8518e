/*
 * An abstract Epoxy controller that first lets the subclass add its content through addModel and
 * then appends one status row. It shows a progress item while loading, an error or retry item when
 * an error is set, or a no-item placeholder when nothing was added. Assigning isLoading, or a
 * non-null errorData, requests a rebuild; errorData also precomputes errorHolderData through
 * makeErrorHolderData. Subtracting defaultEpoxyModelSize from modelCountBuiltSoFar tells whether
 * addModel produced real content. Every status item spans spanSize and sends its clicks to
 * overridable hooks.
 */
package kr.co.fenlerex.core.base

import androidx.annotation.Keep
import com.airbnb.epoxy.EpoxyController
import app.model.dto.ErrorHolderData
import app.ui.items.ErrorEpoxyItem
import app.ui.items.PagingErrorRetryEpoxyItem
import app.ui.items.NoItemEpoxyItem
import app.ui.items.ProgressEpoxyItem
import app.model.NoItemHolderData
import app.model.Result

/**
 * Paged가 아닌 viewModel에 들어갈 EpoxyController 입니다.
 */
@Keep
abstract class BaseEpoxyController : EpoxyController() {

    // 나중에 pagedViewModel에서 addModel 호출되는 모델들을 구분하기 위함
    open val defaultEpoxyModelSize = 0

    abstract fun addModel()

    abstract var noItemHolderData: NoItemHolderData

    var errorHolderData: ErrorHolderData? = null

    /**
     * Only a non-null value refreshes errorHolderData and rebuilds; assigning null just clears the
     * field, so buildModels can reset it without scheduling another build, and the old
     * errorHolderData stays in place.
     */
    open var errorData: Result.Error? = null
        set(value) {
            field = value
            value?.let {
                errorHolderData = makeErrorHolderData(value)
                requestModelBuild()
            }
        }

    /**
     * Every assignment requests a build, even when the value has not changed.
     */
    open var isLoading = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        addModel()
        if (isLoading) {
            // Loading takes priority over an error, and the error is dropped here so that a later
            // build after loading shows content or the no-item row instead of the stale error.
            errorData = null
            addProgressModel()
        } else if (errorData != null) {
            // For example, if defaultEpoxyModelSize is 2 and addModel added 2 models, the
            // difference is 0 and the full error item is shown; if it added 5, a retry row is
            // appended below the content.
            if ((modelCountBuiltSoFar - defaultEpoxyModelSize) == 0) {
                addErrorModel(errorHolderData)
            } else {
                addRetryErrorModel(errorData!!)
            }
        } else {
            // addModel()로 추가된 모델이 없을 때
            if ((modelCountBuiltSoFar - defaultEpoxyModelSize) == 0)
                addNoItemModel(noItemHolderData)
        }
    }

    open fun addNoItemModel(noItemHolderData: NoItemHolderData) {
        NoItemEpoxyItem()
            .id("noItemEpoxyHolder")
            .content(noItemHolderData)
            .onMoreClick { onClickNoItemButton() }
            .spanSizeOverride { _, _, _ ->
                spanSize
            }
            .addTo(this)
    }

    open fun makeErrorHolderData(errorData: Result.Error): ErrorHolderData {
        return ErrorHolderData(errorData.getMessage())
    }

    open fun onClickNoItemButton() {
    }

    open fun onClickErrorButton() {
    }

    open fun onClickRetryButton() {
    }

    open fun addRetryErrorModel(errorData: Result.Error) {
        PagingErrorRetryEpoxyItem()
            .id("ErrorRetryEpoxyHolder")
            .errorData(errorData)
            .spanSizeOverride { _, _, _ ->
                spanSize
            }
            .onRetry { onClickRetryButton() }
            .addTo(this)
    }

    open fun addProgressModel() {
        ProgressEpoxyItem()
            .id("progressEpoxyHolder")
            .spanSizeOverride { _, _, _ ->
                spanSize
            }
            .addTo(this)
    }

    open fun addErrorModel(errorHolderData: ErrorHolderData?) {
        ErrorEpoxyItem()
            .id("errorEpoxyHolder")
            .content(errorHolderData ?: makeErrorHolderData(errorData!!))
            .onMoreClick { onClickErrorButton() }
            .spanSizeOverride { _, _, _ ->
                spanSize
            }
            .addTo(this)
    }

    /**
     * The span count that every status row occupies in the grid.
     */
    abstract val spanSize: Int
}
