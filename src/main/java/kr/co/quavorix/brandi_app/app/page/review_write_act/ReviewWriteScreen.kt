/*
 * Builds the Compose screen for writing or editing a review and turns each user action into an
 * event for the view model, or into a sheet, dialog or activity launch. MainContent wraps
 * composeContent in a scaffold: EmptyContent supplies the top bar, and the bottom bar holds the
 * submit bar. composeContent starts event collection and handles the system back press. State is
 * read through viewModel.uiState, always passing this screen to value(...). The listener methods
 * are the entry points the content calls back into.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseStateScaffold
import app.base.ui.NavigationEffect2.ActivityEffect.StartActivityForResult
import photopicker.MediaStoreImage
import app.category.ui.ResultHandler
import app.compose.lambda.ThreeSlotBar
import app.base.list.FilterRepositoryHolder as ActionCallback
import app.compose.state.rememberScreenState
import app.coupon.ModifyRequestHandler
import app.consent2.DialogBuilder
import app.consent2.DialogBuilder.ConfirmDialogParams
import app.page.handlers.BackButtonRenderer
import app.page.handlers.OnClickStarRatingEvent
import app.page.handlers.OnChangeReviewTextEvent
import app.page.handlers.OnClickDeletePhotoEvent
import androidx.compose.ui.text.input.TextFieldValue
import app.util.showFragmentSnackbar
import app.page.handlers.ReviewWriteActions
import app.page.handlers.ReviewWriteContent
import app.page.handlers.SizeSelectionFragment
import review.ReviewTitleBar
import app.theme.AppColors
import app.ui.extension.tapGesture
import app.util.setFragmentResultListener
import analytics.payback.PaybackComponent as PaybackTracker
import kr.co.quavorix.brandi_app.app.page.album_act.PhotoPickerComposeActivity
import app.base.ui.state

class ReviewWriteScreen(
    tracker: PaybackTracker,
    val viewModel: ReviewWriteViewModel,
    val fragment: ReviewWriteComposeFragment,
) : BaseComposeScreen() {

    /**
     * The view model also serves as this screen's navigator for the base class.
     */
    override fun getNavigator() = viewModel

    @Composable
    override fun MainContent() {
        val state = viewModel.uiState
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        Box {
            // The submit bar gets a new ConvertPickedPhotosAction on each recomposition. When
            // invoked, it resizes every photo whose URI does not start with "https" into a cache
            // file, then sends OnClickRegisterEvent with those files.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { EmptyContent() },
                bottomBar = {
                    Box {
                        // Submit shows once a rating exists: clothing needs a chosen size rating,
                        // anything else a star score above 0.
                        ReviewTitleBar(
                            visible = true,
                            viewModel = ConvertPickedPhotosAction(this@ReviewWriteScreen),
                            reviewType = viewModel.mode,
                            enabled = if (state.isCloth.value(this@ReviewWriteScreen)) { state.selectedSizeRating.value(this@ReviewWriteScreen) != null } else { (state.starRatingScore.value(this@ReviewWriteScreen) > 0) }
                        )
                    }
                },
            ) { innerPadding ->
                Box(
                    modifier = Modifier.padding(innerPadding)
                        .tapGesture(
                            isImeEdgeToEdge = false,
                            fabShouldAboveImePadding = null,
                            onTap = ReviewWriteActions(keyboardController, focusManager)
                        ),
                    content = { composeContent() }
                )
            }
        }
    }

    @Composable
    override fun composeContent() {
        val state = viewModel.uiState
        // The callback from this screen state is the one collectEvents passes to the event
        // launcher, so both work from the same scaffold state.
        val screenState = rememberScreenState()
        // Called on every recomposition, but the LaunchedEffect inside is keyed on eventFlow, so
        // collection restarts only when that flow instance changes.
        collectEvents(screenState.callback)
        // Always enabled, so the system back press goes through back() rather than the default
        // handling.
        BackHandler(enabled = true, onBack = { back() })
        BaseStateScaffold(
            screen = this,
            modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape),
            screenState = screenState,
        ) { ReviewWriteContent(this@ReviewWriteScreen, state) }
    }

    @Composable
    override fun EmptyContent() {
        Box {
            ThreeSlotBar (
                first = { BackButtonRenderer(this@ReviewWriteScreen) },
                second = { ReviewWriteTitleContent(this@ReviewWriteScreen) },
            )
            // The divider is drawn only while the base-class flag isTopBarDividerHidden is false.
            if (isTopBarDividerHidden.value.not()) {
                Divider(
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = AppColors.divider,
                    thickness = 1.dp
                )
            }
        }
    }

    fun back() {
        // Only write mode asks for confirmation before leaving, and the dialog's result goes to
        // ModifyRequestHandler. In every other mode the host activity finishes at once.
        if (viewModel.mode == ReviewWriteActivity.ReviewType.WRITE) {
            DialogBuilder.LoginDialogEvents.show(
                fragment = fragment,
                dialogParams = ConfirmDialogParams(
                    title = "리뷰 작성을 그만할까요?",
                    message = "조금만 더 작성하면\n포인트를 받을 수 있어요!",
                    cancelText = "계속 쓰기",
                    confirmText = "나가기",
                ),
                resultHandler = ModifyRequestHandler(2, this)
            )
        } else fragment.requireActivity().finish()
    }

    fun showAdditionalInfoSheet() {
        val hostFragment = fragment
        val fragmentManager = hostFragment.childFragmentManager
        // If a fragment tagged "f" is already attached, the method does nothing, so a repeated tap
        // cannot stack a second sheet.
        if (fragmentManager.findFragmentByTag("f") == null) {
            // The additional info is read from state at the moment the sheet opens and is handed
            // to it as a Parcelable argument.
            val additionalInfo = viewModel.uiState.reviewAdditionalInfoData.value(
                this
            )
            val resultHandler = ResultHandler(
                1,
                this
            )
            val sheet = SizeSelectionFragment()
            val bundle = Bundle()
            // The request key "f" matches the tag and the result-listener key below, so whatever
            // the sheet returns reaches resultHandler.
            bundle.putString(
                "requestKey",
                "f"
            )
            bundle.putBoolean("isFullHeight", true)
            bundle.putBoolean("isCancel", false)
            bundle.putParcelable("reviewAdditionalInfoData", additionalInfo)
            sheet.arguments = bundle
            val childFragmentManager = hostFragment.childFragmentManager
            sheet.show(childFragmentManager, "f")
            // The listener is registered on the same child fragment manager that shows the sheet,
            // and each result bundle is passed to ResultHandler(1, this).
            childFragmentManager.setFragmentResultListener("f", hostFragment) { resultHandler(it) }
        }
    }

    /** A first star pick without a size step (not clothing) clears the size selection. */
    fun onClickNonClothRatingListener() {
        // Sends the view model's ClearSelectionEvent. There is no other side effect here.
        viewModel.sendEvent(ReviewWriteEvent.SelectionEvent.ClearSelectionEvent)
    }

    fun onClickStarRatingListener(score: Int) {
        viewModel.sendEvent(OnClickStarRatingEvent(score))
    }

    /** A tap on the writer's size info in write mode opens the "my size" sheet. */
    fun onPhotoSelectListener() {
        showAdditionalInfoSheet()
    }

    /** The same tap outside write mode: the size sheet too. */
    fun showReviewSelectFragment() {
        showAdditionalInfoSheet()
    }

    /** The photo row's add button, with the photos chosen so far. */
    fun onClickPhotoSelectListener(selectedPhotos: List<MediaStoreImage>) {
        onPhotosSelected(selectedPhotos)
    }

    fun onClickPhotoDeleteListener(photo: MediaStoreImage) {
        viewModel.sendEvent(OnClickDeletePhotoEvent(photo))
    }

    /** The text field took the focus it was asked for, so the request is withdrawn. */
    fun clearFocusListener() {
        viewModel.sendEvent(ReviewWriteEvent.RequestFocusReviewEvent(false))
    }

    fun onChangeReviewTextListener(reviewText: TextFieldValue) {
        viewModel.sendEvent(OnChangeReviewTextEvent(reviewText))
    }

    fun showToastListener(message: String) {
        // Despite its name, this shows the message as a snackbar on the fragment.
        fragment.showFragmentSnackbar(message)
    }

    private fun onPhotosSelected(selectedPhotos: List<MediaStoreImage>) {
        val model = viewModel
        // Exactly three photos sends a ShowToastEvent with its default arguments and does not open
        // the picker. Any other count opens the picker activity with the current photos in
        // "selectPhotoList". For example, two photos are passed as a two-item ArrayList under
        // request code 1310.
        if (selectedPhotos.size == 3) {
            model.sendEvent(ReviewWriteEvent.ShowToastEvent())
        } else model.sendCommonEvent(
            StartActivityForResult(
                intent = Intent(
                    fragment.activity,
                    PhotoPickerComposeActivity::class.java
                ).putParcelableArrayListExtra("selectPhotoList", ArrayList(selectedPhotos)),
                requestCode = 1310
            )
        )
    }

    @Composable
    fun collectEvents(
        callback: ActionCallback
    ) {
        val screen = this
        val model = screen.viewModel
        val scope = rememberCoroutineScope()
        // The remembered flag survives recompositions and is handed to MviEffectLauncher together
        // with the coroutine scope, callback and this screen.
        val isHandling = remember { mutableStateOf(false) }
        // The launcher object is itself the effect block. It runs while this composable stays in
        // composition and restarts only if eventFlow changes.
        LaunchedEffect(
            key1 = model.eventFlow,
            block = MviEffectLauncher(
                scope,
                callback,
                screen,
                null,
                isHandling,
            )
        )
    }

}
