/*
 * Collects the review-write view model's effect stream and turns each effect into UI work: a
 * confirm dialog, a snackbar, finishing the activity with a result, or an animated scroll of the
 * form list. MviEffectLauncher is a suspend function object. On each invoke it builds one
 * ReviewWriteEffectHandler over its scope, list state, host and shown flag, then passes every
 * emitted effect to handle in order. The shown flag is shared state: the complete effect scrolls
 * only while the flag is false and then sets it, so the scroll runs at most once until the flag is
 * reset.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import android.app.Activity
import android.content.Intent
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.base.list.FilterRepositoryHolder
import kotlin.coroutines.Continuation
import app.util.putParcelableExtra
import app.util.showFragmentSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity.ReviewType.MODIFY_PHOTO
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity.ReviewType.WRITE
import app.consent2.DialogBuilder
import app.consent2.DialogBuilder.LoginDialogEvents
import app.page.handlers.LaunchLoadingCoroutine
import app.page.handlers.ReviewWriteSwitchHandler

/**
 * The primary constructor takes the list state directly. The secondary one takes it from the
 * holder and drops the continuation.
 */
class MviEffectLauncher(
    private val scope: CoroutineScope,
    private val stateHolder: LazyListState,
    val host: ReviewWriteScreen,
    private val shownState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * As the screen starts it: over the list state its screen state keeps. [continuation] is the
     * coroutine slot of the block; the effect that runs this launcher gives its own.
     */
    constructor(
        scope: CoroutineScope,
        listHolder: FilterRepositoryHolder,
        host: ReviewWriteScreen,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
        shownState: MutableState<Boolean>,
    ) : this(scope, listHolder.listState, host, shownState)

    /** Run as a LaunchedEffect block: collects the effects until the effect leaves composition. */
    override suspend fun invoke(effectScope: CoroutineScope) = invoke()

    /**
     * Builds a new handler on each call, then suspends in collect for as long as the flow keeps
     * emitting and the calling coroutine is active.
     */
    suspend operator fun invoke() {
        val handler = ReviewWriteEffectHandler(
            scope = scope,
            effectHandler = stateHolder,
            host = host,
            loadingState = shownState
        )
        // Each item is cast to ReviewWriteEffect. Any other type throws ClassCastException, which
        // ends the collection.
        host.viewModel.effectFlow.onEach { handler.handle(it as ReviewWriteEffect) }.collect()
    }

    class ReviewWriteEffectHandler(
        private val scope: CoroutineScope,
        private val effectHandler: LazyListState,
        private val host: ReviewWriteScreen,
        private val loadingState: MutableState<Boolean>
    ) {
        /**
         * Runs synchronously on the collector. Only CompleteEffect starts work that outlives the
         * call, by launching into the shared scope.
         */
        fun handle(effect: ReviewWriteEffect) {
            val viewModel = host.viewModel
            val fragment = host.fragment
            when (effect) {
                is ReviewWriteEffect.NavigationEffect.BackEffect -> {
                    // Shows a confirm dialog on the host's fragment. Its confirm action is built
                    // over the shared scope, host and list state.
                    LoginDialogEvents.show(
                        fragment,
                        DialogBuilder.ConfirmDialogParams(
                            message = "최소 30자 이상 내용을 입력해 주세요.",
                            confirmText = "입력하기"
                        ),
                        LaunchLoadingCoroutine(scope, host, effectHandler)
                    )
                }

                is ReviewWriteEffect.NavigationEffect.FinishEffect -> {
                    // Shows a confirm dialog whose action is a ReviewWriteSwitchHandler built with
                    // 0 and the host.
                    LoginDialogEvents.show(
                        fragment,
                        DialogBuilder.ConfirmDialogParams(
                            message = "사이즈 정보가 입력되지 않았어요!\n사이즈를 입력해 주세요.",
                            confirmText = "입력하기"
                        ),
                        ReviewWriteSwitchHandler(0, host)
                    )
                }

                is ReviewWriteEffect.ShowToastMsgEffect -> {
                    fragment.showFragmentSnackbar(effect.msg)
                }

                is ReviewWriteEffect.DismissEffect, is ReviewWriteEffect.ShowPostDone -> {
                    // In WRITE mode a photo counts as present when the selected list is non-empty.
                    // In any other mode, including a null mode, it counts only when the mode is
                    // MODIFY_PHOTO.
                    val isPhotoAvailable = if (viewModel.mode == WRITE) viewModel.uiState.selectedPhotoList.value(host).isNotEmpty()
                    else viewModel.mode == MODIFY_PHOTO
                    fragment.requireActivity().apply {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            // The review type and rating extras are added only when they are
                            // non-null, so the caller may receive neither.
                            viewModel.mode?.let { putExtra("reviewType", it) }
                            putExtra("isPhoto", isPhotoAvailable)
                            val selectedRatingPos: Int? = viewModel.uiState.starRatingScore.value(host)
                            selectedRatingPos?.let { putExtra("rating", it) }

                            // Modified review data is attached for every mode other than WRITE,
                            // including a null mode.
                            if (viewModel.mode != WRITE) putParcelableExtra(
                                "modifyReviewData",
                                viewModel.uiState.modifyReviewData.value(host)
                            )
                        })
                    }
                    // Finishes after setResult so the caller receives the intent built above.
                    fragment.requireActivity().finish()
                }
                is ReviewWriteEffect.CompleteEffect -> {
                    // The flag is set before the launched coroutine runs. A second CompleteEffect
                    // arriving during the delay therefore launches nothing.
                    if (!loadingState.value) {
                        scope.launch {
                            // Layout info is read only after the 200 ms wait.
                            delay(200)
                            // Scroll by the total size of the leading visible items
                            val currentLevel = effectHandler.layoutInfo.visibleItemsInfo
                            // The leading block is 3 items for cloth and 2 otherwise.
                            // ReviewWriteDismissAction uses the same split.
                            val itemCount = if (viewModel.uiState.isCloth.value(host)) 3 else 2
                            var newLevel = 0
                            // Only items in the block that are currently visible add their size.
                            // Example: cloth, visible items 0–4 with sizes 100, 200, 150, 80, 90
                            // gives 450.
                            for (info in currentLevel) {
                                if (info.index < itemCount) newLevel += info.size
                            }
                            // Removes the part of the first item already scrolled past. With an
                            // offset of 40 the result is 450 − 40 = 410, which brings item 3 to
                            // the top. If the first visible index is already past the block, the
                            // sum is 0 and nothing scrolls.
                            if (effectHandler.firstVisibleItemIndex < itemCount) newLevel -= effectHandler.firstVisibleItemScrollOffset
                            effectHandler.animateScrollBy(
                                newLevel.toFloat(),
                                tween(durationMillis = 700)
                            )
                        }
                        loadingState.value = true
                    }
                }
            }
        }

        /**
         * Jumps the list without animation to the first item after the leading block, then asks
         * the view model to focus the review. It needs a coroutine because scrollToItem suspends.
         */
        class ReviewWriteDismissAction(
            val effectHandler: LazyListState,
            val host: ReviewWriteScreen
        ) {
            suspend fun run() {
                val viewModel = host.viewModel
                val currentLevel = viewModel.uiState.isCloth.value(host)
                effectHandler.scrollToItem(if (currentLevel) 3 else 2, 0)
                viewModel.sendEvent(ReviewWriteEvent.RequestFocusReviewEvent(true))
            }
        }
    }
}
