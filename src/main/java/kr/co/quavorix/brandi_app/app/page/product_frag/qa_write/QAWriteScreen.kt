/*
 * Draws the question-writing page in Compose, sends its inputs to the view model as QAWriteAction
 * events and turns the view model's effects into UI. MainContent builds a scaffold: the app bar
 * from EmptyContent on top, the form from composeContent in the body and the register button at
 * the bottom. Values are read from viewModel.uiState. Opening the type picker, publishing the
 * result and leaving are delegated to the listener that the host supplies. Effects are only shown
 * while QaEffect is in composition.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.qa_write

import analytics.payback.PaybackComponent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.compose.lambda.ThreeSlotBar
import com.brandicorp.brandi3.R
import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import app.navigation.UiEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.ui.extension.clickable as noRippleClickable
import app.consent.InquiryListBuilder
import app.consent.QAWriteScreenContent
import app.consent.QaResultBundleListener
import app.consent.drawSubmitButton
import app.consent.LazyActionProvider
import app.consent.InquiriesRefresher
import app.consent.BooleanStateSender
import app.consent.DeletePhotoReference
import brandi.response.QnAListDataWithTotalCount
import app.base.ui.BaseComposeScreen
import app.base.ui.showRefreshableContent
import app.theme.AppColors

class QAWriteScreen(
    tracker: PaybackComponent,
    val viewModel: QAWriteViewModel,
    activityViewModel: MainViewModel,
    val listener: QAWriteListener,
) : BaseComposeScreen() {
    override fun getNavigator() = viewModel

    /**
     * The host implements this for work the Compose screen hands off: opening the type sheet,
     * publishing the registration result and leaving.
     */
    interface QAWriteListener {
        fun onRegistered(productResult: Bundle)
        fun onQaTypeSelected(
            qnaTypeId: String?,
            qnaTypeList: ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>?,
        )

        fun onFinish()
    }

    @Composable
    override fun EmptyContent() {
        val context = LocalContext.current
        // MainContent uses this bar as the scaffold's top bar.
        ThreeSlotBar(
            first = { QaWriteAppBarContent(context, this) },
            second = QAWriteScreenContent(context)
        )
    }

    @Composable
    override fun composeContent() {
        QaEffect()
        QaContent(
            onCheckBox = ::updateCheckBox,
            onInputText = ::updateInputText,
            onShowBottomDialog = ::showQaTypeBottomDialog
        )
    }

    @Composable
    override fun MainContent() {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // The register button depends on this list, so while it is null or empty, e.g. before
        // types are loaded, the bottom bar draws nothing.
        val qnaTypeList = viewModel.uiState.qnaTypeList.get(this)
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .imePadding(),
            topBar = {
                EmptyContent()
            },
            bottomBar = {
                if (!qnaTypeList.isNullOrEmpty()) {
                    // LazyActionProvider kind 0 sends the screen's submit click to the view model.
                    drawSubmitButton(
                        stringResource(R.string.register),
                        LazyActionProvider(0, this@QAWriteScreen),
                    )
                }
            }
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .noRippleClickable {
                        // 바깥 영역을 누르면 키보드를 닫고 포커스를 해제
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                composeContent()
            }
        }
    }

    @Composable
    private fun QaEffect() {
        val context = LocalContext.current
        // Keyed on the flow, collection restarts only if the flow instance changes, and it is
        // cancelled when the screen leaves composition.
        LaunchedEffect(viewModel.eventFlow) {
            viewModel.eventFlow.onEach { effect ->
                when (effect) {
                    is QAWriteEffect.ShowButtonDialog -> {
                        // When isTwoButton is false the second label is null, e.g. a notice with
                        // only 확인, and the same flag is passed to QaResultBundleListener with the
                        // answer.
                        val dialog = DialogBuilder.ConfirmDialogParams(
                            null,
                            effect.title,
                            effect.subText,
                            "확인",
                            "취소".takeIf { effect.isTwoButton }
                        )
                        DialogEvent.GoToTwoButtonDialogEvent(
                            dataModel = dialog,
                            twoButtonDialogListener = QaResultBundleListener(effect.isTwoButton, this@QAWriteScreen)
                        ).dispatch()
                    }

                    is QAWriteEffect.CloseEffect -> {
                        // On success the toast is posted first, and onRegistered runs before
                        // onFinish so the result is set before the fragment navigates up.
                        UiEvent.ShowToastEvent(context.getString(R.string.success_register_qna), "", null).postEvent()
                        val productResult = Bundle().apply {
                            // isResult = true is the only entry in the bundle sent on
                            // request_qa_write.
                            putBoolean("isResult", true)
                        }
                        listener.onRegistered(productResult)
                        listener.onFinish()
                    }

                    is QAWriteEffect.ShowToast -> {
                        UiEvent.ShowToastEvent(effect.message).postEvent()
                    }
                }
            }.collect()
        }
    }

    @Composable
    private fun QaContent(
        onCheckBox: (Boolean) -> Unit,
        onInputText: (TextFieldValue) -> Unit,
        onShowBottomDialog: () -> Unit,
    ) {
        val uiState = viewModel.uiState
        // Each get(this) reads one uiState field for this screen; qnaTypeId and qnaTypeList may
        // still be null here.
        val selectedQaType = uiState.qnaTypeId.get(this)
        val qaContent = uiState.inputText.get(this)
        val qaCheckBox = uiState.isSecret.get(this)
        val item = viewModel.args
        val qnaTypeList = uiState.qnaTypeList.get(this)
        // The builder takes the type list first. An empty list leaves nothing to choose. The type
        // row, the secret check box and the text input report through the screen's handlers
        // (showQaTypeBottomDialog, updateCheckBox, updateInputText).
        // A list not loaded yet counts as empty, and no chosen type as "".
        val builder = InquiryListBuilder(
            qnaTypeList ?: arrayListOf(),
            item,
            selectedQaType.orEmpty(),
            InquiriesRefresher(this),
            BooleanStateSender(this),
            qaCheckBox,
            qaContent,
            DeletePhotoReference(0, this),
        )

        // The builder is passed as the refreshable content, drawn on white over the scaffold
        // background.
        showRefreshableContent(modifier = Modifier
            .fillMaxSize()
            .background(Color.White), content = builder)
    }

    private fun updateCheckBox(isSelected: Boolean) {
        // This only forwards the value, and how uiState changes is left to the view model.
        viewModel.sendEvent(QAWriteAction.InputChange.SecretToggled(isSelected))
    }

    private fun updateInputText(text: TextFieldValue) {
        viewModel.sendEvent(QAWriteAction.InputChange.InputText(text))
    }

    private fun showQaTypeBottomDialog() {
        val uiState = viewModel.uiState
        // Passes the current selection and list, either possibly null, which the host puts into
        // the sheet as selectedId and qnaTypeList; the picked id comes back later as a
        // QaTypeSelected action, not as a return value here.
        listener.onQaTypeSelected(uiState.qnaTypeId.get(this), uiState.qnaTypeList.get(this))
    }
}
