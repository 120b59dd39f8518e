/*
 * Shows a bottom-sheet editor for adding a folder or renaming one. Each click and text edit is
 * sent to FolderEditorViewModel as an EditorIntent, and the view reads back the name, a duplicate
 * flag, an enabled flag and a character count from its State. MainContent opens a modal sheet that
 * is already expanded and will not accept Hidden. Inside the sheet it stacks the sheet watcher,
 * the header from EmptyContent and the input row from composeContent. The screen itself keeps only
 * focus, keyboard and scroll helpers; every editing value lives in the view model.
 */
package folder.editor

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText as AppText
import component.InputTextField
import kotlinx.coroutines.launch
import app.ui.extension.clickable as appClickable
import analytics.payback.PaybackComponent
import app.theme.appTypography
import app.base.ui.state

/**
 * The FolderEditorTarget is fixed for the life of the screen, and in this class it only decides
 * the header's title and which navigation icon appears.
 */
class FolderEditorScreen(
    tracker: PaybackComponent,
    private val viewModel: FolderEditorViewModel,
    private val folderEditorType: FolderEditorTarget
) : BaseComposeScreen() {
    /**
     * Gives the base screen the same view model that receives every intent sent from this screen.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun observeSheetState(sheetScaffoldState: ModalBottomSheetState) {
        // Keying the effect on currentValue restarts it only when the sheet settles on a new
        // value. So Dismiss is sent once for each move into Hidden, not on every recomposition.
        LaunchedEffect(sheetScaffoldState.currentValue) {
            if (sheetScaffoldState.currentValue == ModalBottomSheetValue.Hidden) {
                viewModel.sendEvent(EditorIntent.NavigationAction.Dismiss)
            }
        }
    }

    @Composable
    override fun EmptyContent() {
        // Add takes the back-button flag from its target, and Change always hides it. For example,
        // Add with isUseBackButton = true gives (true, "폴더 추가"), while Change gives (false, "폴더명
        // 변경").
        val (isBackButtonVisible, title) = when (folderEditorType) {
            is FolderEditorTarget.Add -> folderEditorType.isUseBackButton to "폴더 추가"
            is FolderEditorTarget.Change -> false to "폴더명 변경"
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(start = 24.dp, top = 23.dp, end = 24.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back arrow and the close icon use opposite conditions, so exactly one navigation
            // icon is drawn, and both send the same Dismiss intent.
            if (isBackButtonVisible) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_left_line_r_gray100),
                    contentDescription = "close",
                    modifier = Modifier
                        .padding(top = 1.dp, end = 8.dp)
                        .appClickable {
                            viewModel.sendEvent(EditorIntent.NavigationAction.Dismiss)
                        }
                )
            }

            // weight(1f) lets the title take the leftover width, which pushes the close icon to
            // the right edge of the 64dp header.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = appTypography.headline.copy(
                    color = AppColors.primary,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // The close icon appears only when no back arrow is shown. This covers every Change
            // target and any Add target whose flag is false.
            if (!isBackButtonVisible) {
                Image(
                    painter = painterResource(R.drawable.ic_close_line_r),
                    contentDescription = "close",
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .appClickable {
                            viewModel.sendEvent(EditorIntent.NavigationAction.Dismiss)
                        }
                )
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun MainContent() {
        // remember keeps one lambda instance across recompositions. Returning false for Hidden
        // makes the sheet state refuse any change to Hidden that goes through this check.
        val disableHiddenState: (ModalBottomSheetValue) -> Boolean = remember {
            { it != ModalBottomSheetValue.Hidden }
        }
        // Starting Expanded, with Hidden refused, means the sheet is open from the first frame and
        // stays open until a Dismiss intent is handled.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            confirmValueChange = disableHiddenState
        )

        // The layout's own content is empty, so behind the sheet there is only the scrim.
        ModalBottomSheetLayout(
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            sheetBackgroundColor = AppColors.background,
            sheetContent = {
                Column(
                    modifier = Modifier.height(180.dp)
                ) {
                    // Calling the watcher inside sheetContent ties its effect to the sheet's
                    // composition, so it stops watching when the sheet content leaves.
                    observeSheetState(sheetScaffoldState = sheetState)
                    // The header, about 64dp tall, and the input row below it share the fixed
                    // 180dp column.
                    EmptyContent()
                    composeContent()
                }
            },
            content = {

            })
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun composeContent() {
        val coroutineScope = rememberCoroutineScope()
        // One FocusRequester is kept across recompositions. The lifecycle observer and the
        // focusRequester modifier must point at the same instance, or requestFocus would have no
        // target.
        val inputRequester by remember { mutableStateOf(FocusRequester()) }
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // The state is cast to State without a check. If the view model exposes any other type,
        // this line throws ClassCastException during composition.
        val folderName = (viewModel.state as State).folderName.valueFor(this)
        val uiState = viewModel.state as State
        val isExistFolderName = uiState.isExistFolderName.valueFor(this)
        val isDoneButtonEnabled = uiState.isEnableOkButton.valueFor(this)
        val lifecycleOwner = LocalLifecycleOwner.current
        // Focus the input and raise the keyboard each time the screen resumes
        DisposableEffect(lifecycleOwner) {
            // The work is launched in the composition's coroutine scope because bringIntoView
            // suspends. The order matters: focus first, then the keyboard, then scrolling the
            // content into view.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    coroutineScope.launch {
                        inputRequester.requestFocus()
                        keyboardController?.show()
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
            // Lifecycle delivers the events needed to catch a new observer up to the current
            // state. If the screen is already resumed when the observer is added, ON_RESUME
            // arrives at once, so the first display also gets focus.
            lifecycleOwner.lifecycle.addObserver(observer)
            // The observer is removed when the effect leaves or when lifecycleOwner changes.
            // Without this, a new owner would leave a stale observer still firing on the old
            // lifecycle.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        Column(
            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)
        ) {
            Row(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(end = 8.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // This is a controlled field. Each edit goes to the view model, and the text
                    // only changes on screen once State returns the new folderName.
                    InputTextField(
                        value = folderName,
                        onValueChange = {
                            viewModel.sendEvent(EditorIntent.NameChange.FolderName(it))
                        },
                        fontWeight = FontWeight.SemiBold,
                        placeholder = "폴더명을 입력해 주세요",
                        modifier = Modifier
                            .height(46.dp)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    // Gaining focus by a tap, and not just on resume, also scrolls
                                    // the row above the keyboard.
                                    coroutineScope.launch {
                                        bringIntoViewRequester.bringIntoView()
                                    }
                                }
                            }
                            .focusRequester(inputRequester),
                        backgroundColor = if (isExistFolderName) {
                            AppColors.errorBackground
                        } else {
                            AppColors.inputBackground
                        },
                        shape = RoundedCornerShape(8.dp),
                        trailingIcon = {
                            if (folderName.text.isNotEmpty()) {
                                Image(
                                    painter = painterResource(R.drawable.ic_close_line_r),
                                    contentDescription = "clear",
                                    modifier = Modifier.appClickable {
                                        viewModel.sendEvent(EditorIntent.NameChange.FolderName(TextFieldValue()))
                                    }
                                )
                            }
                        }
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // The duplicate-name message takes the spare width with weight(1f). When
                        // the name is not a duplicate, Arrangement.End alone keeps the counter on
                        // the right.
                        if (isExistFolderName) {
                            AppText(
                                text = "이미 사용중인 폴더명이에요.",
                                modifier = Modifier
                                    .padding(start = 2.dp, top = 6.dp)
                                    .weight(1f),
                                style = appTypography.caption.copy(color = AppColors.error)
                            )
                        }
                        // The count comes from State, and "/11" is fixed text. For example, a
                        // count of 4 shows "4/11".
                        AppText(
                            text = "${uiState.folderNameCount.valueFor(this@FolderEditorScreen)}/11",
                            modifier = Modifier.padding(top = 6.dp, end = 2.dp),
                            style = appTypography.small.copy(color = AppColors.subText)
                        )
                    }
                }
                // Only the button's background reflects isDoneButtonEnabled. Its size and padding
                // stay the same, so the row layout does not shift when the button toggles.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            if (isDoneButtonEnabled) {
                                AppColors.primary
                            } else {
                                AppColors.disabled
                            }
                        )
                        .height(46.dp)
                        .padding(horizontal = 23.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    AppText(
                        text = "확인",
                        modifier = if (isDoneButtonEnabled) {
                            Modifier.appClickable {
                                viewModel.sendEvent(EditorIntent.Save)
                            }
                        } else {
                            Modifier
                        },
                        style = appTypography.button.copy(
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
            // Bottom spacer kept in view above the keyboard
            Divider(
                modifier = Modifier
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .imePadding(),
                color = AppColors.background,
                thickness = 36.dp
            )
        }
    }

}
