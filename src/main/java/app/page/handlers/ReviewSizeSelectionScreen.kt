/*
 * Hosts the review size selection page as a Compose screen that draws content from its view
 * model's state and turns the view model's effect flow into UI actions. MainContent builds a
 * scaffold with the top bar, a cancel/save bottom bar and the scrollable content. composeContent
 * creates the list state that MviEffect also uses, so effects can scroll the same list. Saved
 * sizes, messages and cancellation go out through the dismiss listener, while save and cancel
 * inputs go to the view model.
 */
package app.page.handlers

import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.LazyScreenContent
import app.ui.compose3.PretendardText
import app.page.handlers.ReviewSizeEffect.NextStepEffect
import app.page.handlers.ReviewSizeEffect.SaveReviewSizeEffect
import app.page.handlers.ReviewSizeEffect.ShowToast
import app.ui.extension.clickable as noRippleClickable
import app.ui.input.BottomBarContent
import app.ui.progress.LoadingIndicator
import app.base.list.rememberFilterRepositoryHolder as rememberScreenListState
import app.compose.lambda.ThreeSlotBar
import app.theme.AppColors
import app.theme.AppTypography as AppTextStyles
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ReviewSizeSelectionScreen(
    tracker: PaybackComponent,
    viewModel: ReviewSizeSelectionViewModel,
    onDismissListener: SizeSelectionFragment.SizeSelectionListener
) : BaseComposeScreen() {

    val viewModel = viewModel
    private val onDismissListener = onDismissListener

    // Collects the view model's one-off effects and reacts to them.
    @Composable
    fun MviEffect(listState: LazyListState) {
        val effectFlow = viewModel.effectFlow
        val state = viewModel.uiState
        // Keyed on the flow instance, so collection starts once and restarts only if the view
        // model hands out a different flow; it is cancelled when this composable leaves
        // composition, and it runs in a coroutine so suspend scrolls can be called.
        LaunchedEffect(effectFlow) {
            effectFlow.onEach { effect ->
                when (effect) {
                    is SaveReviewSizeEffect -> onDismissListener.onSizeSaved(effect.data)
                    is NextStepEffect -> {
                        // The current-item flag is checked before the last-item flag, so when both
                        // hold only the current item is re-aligned; if neither holds, nothing
                        // scrolls.
                        if (state.scrollToCurrentItem.evaluate(this@ReviewSizeSelectionScreen)) {
                            // Re-aligns the first visible item to the top with zero offset,
                            // dropping any partial scroll.
                            listState.scrollToItem(listState.firstVisibleItemIndex, 0)
                        } else if (state.scrollToLastItem.evaluate(this@ReviewSizeSelectionScreen)) {
                            // Passes the total item count as the target index to move the list to
                            // its end.
                            listState.scrollToItem(listState.layoutInfo.totalItemsCount, 0)
                        }
                    }
                    is ShowToast -> onDismissListener.showMessage(effect.message)
                }
            }.collect()
        }
    }

    @Composable
    fun SectionTitle(title: String) {
        // Copies the shared section title style with the theme text colour and bold weight,
        // leaving the shared style itself unchanged.
        val style = AppTextStyles.sectionTitle.copy(color = AppColors.text, fontWeight = FontWeight.Bold)
        PretendardText(
            title,
            Modifier.padding(start = 16.dp, bottom = 12.dp),
            style = style,
        )
    }

    override fun getNavigator(): ReviewSizeSelectionViewModel {
        return viewModel
    }

    @Composable
    override fun composeContent() {
        val state = viewModel.uiState
        // One list state holder is shared by the content and MviEffect, so effect-driven scrolls
        // move the list the user sees.
        val listStateHolder = rememberScreenListState()
        MviEffect(listStateHolder.listState)
        LazyScreenContent(
            this,
            modifier = Modifier.fillMaxSize().background(AppColors.background),
            listStateHolder = listStateHolder,
        ) {
            ReviewSizeSelectionContent(this@ReviewSizeSelectionScreen, state)
        }
    }

    @Composable
    override fun TopBar() {
        Box {
            ThreeSlotBar({ TopBarTitle() }, { TopBarNavigation() })
            // The spinner overlays the centre of the bar while the view model reports it has not
            // finished loading.
            if (!viewModel.isLoaded.value) {
                LoadingIndicator(Modifier.align(Alignment.Center), AppColors.indicator, 1)
            }
        }
    }

    @Composable
    override fun MainContent() {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        Box {
            // The cancel action tells the view model first and then calls the listener's onCancel,
            // so the view model sees the cancel before the listener reacts.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { TopBar() },
                bottomBar = {
                    BottomBarContent(
                        { viewModel.sendEvent(ReviewSizeEvent.OnClickCancelEvent); onDismissListener.onCancel() },
                        {
                            // Save dismisses the keyboard and focus, then hands the picks on.
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            viewModel.save()
                        }
                    )
                },
            ) { innerPadding ->
                // Tapping outside an input hides the keyboard and clears focus.
                Box(
                    modifier = Modifier
                        .padding(innerPadding)
                        .noRippleClickable {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                ) {
                    // Content sits inside the padded, tap-catching Box, so it stays between the
                    // top and bottom bars and taps on blank space reach the keyboard-hiding
                    // handler.
                    composeContent()
                }
            }
        }
    }
}
