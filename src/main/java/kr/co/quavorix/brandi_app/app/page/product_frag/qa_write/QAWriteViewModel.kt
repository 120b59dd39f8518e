/*
 * Keeps the state of a product question form and turns screen events into state updates, a post
 * request and one-off effects. Input events write into the uiState flows. A back click checks
 * those flows to pick one of three effects. A submit posts the current text, secret flag and type
 * id with the product id from args. Success sends an effect and reports the inquiry to the
 * tracker; failure posts a toast effect and hands the result to handleServerData.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.qa_write

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.filteredFlow
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.Tagged
import app.consent.QAWriteProductData
import app.consent.QaRegisterDialogData
import app.consent.QaTypeDefaultTitle
import app.consent.QaWriteEmptyValue
import app.consent.RequestProductsInquiriesCoroutine
import app.consent.QnaWriteState
import app.consent.SwitchFunction0Content
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import analytics.payback.PaybackComponent
import analytics.payback.sendInquiryComplete
import org.koin.core.component.inject

class QAWriteViewModel(
    val args: QAWriteProductData,
    val repository: ShopApi
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true

    /** The app's tracker service; a registered inquiry is reported to it. */
    private val tracker: PaybackComponent by inject()

    /**
     * The cast holds only because createInitialState returns a QnaWriteState, so the two must
     * change together.
     */
    val uiState = screenState() as QnaWriteState

    val eventFlow = createEffectFlow()

    /**
     * Four state flows are seeded with an empty text value, true, null and an empty list, in the
     * order QnaWriteState takes them.
     */
    override fun createInitialState(): PagerScreenState = QnaWriteState(
        createStateFlow(TextFieldValue()),
        createStateFlow(true),
        createStateFlow(null),
        createStateFlow(ArrayList())
    )

    override fun onClear() {
    }

    override fun onLoad() {
        val filter = SearchQueryBuilder()
        filter.putParam("type", "all")

        viewModelScope.launch {
            RequestProductsInquiriesCoroutine(this@QAWriteViewModel, filter)(this)
        }
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is QAWriteAction.InputChange.QaTypeSelected -> {
                updateState(uiState.qnaTypeId) { event.qnaTypeId }
            }

            is QAWriteAction.InputChange.SecretToggled -> {
                updateState(uiState.isSecret) { event.isSelected }
            }

            is QAWriteAction.InputChange.InputText -> {
                // Question text is capped at 500 characters
                if (event.text.text.length <= 500) {
                    updateState(uiState.inputText) { event.text }
                }
            }

            is QAWriteAction.ClickAction.BackClick -> {
                // The checks run in order, and each one sends a single effect and returns. With no
                // type chosen, the QaTypeDefaultTitle effect is sent. Blank text, where spaces
                // alone count as blank, sends the SwitchFunction0Content effect. The
                // QaRegisterDialogData effect goes out only when both are filled; for example, a
                // chosen type with text "  " gets the second effect.
                val typeId = uiState.qnaTypeId.get(this)
                val text = uiState.inputText.get(this).text
                if (typeId == null) {
                    sendEffect(QaTypeDefaultTitle() as () -> Tagged)
                    return
                }
                if (text.isBlank()) {
                    sendEffect(SwitchFunction0Content(0) as () -> Tagged)
                    return
                }
                sendEffect(QaRegisterDialogData() as () -> Tagged)
            }

            is QAWriteAction.ClickAction.SubmitClick -> {
                // These values are read once, before the launch, so edits made while the request
                // runs do not change what is posted.
                val productId = args.id
                val name = args.name
                val text = uiState.inputText.get(this).text
                val isSecret = uiState.isSecret.get(this)
                val typeId = uiState.qnaTypeId.get(this)
                viewModelScope.launch {
                    repository.postProductsInquiry(
                        productId,
                        text,
                        typeId,
                        isSecret
                    ).filteredFlow(this@QAWriteViewModel)
                        .filterIsInstance<Result<*>>()
                        .collectLatest { result ->
                            when (result) {
                                is Result.Success -> {
                                    sendEffect(QaWriteEmptyValue() as () -> Tagged)
                                    // The chosen type's entry is looked up by id in the list. If
                                    // the list is null or has no match, null is passed to the
                                    // tracker with the product name.
                                    val writeQnaType =
                                        uiState.qnaTypeList.get(this@QAWriteViewModel)?.firstOrNull { it.id == typeId }
                                    tracker.sendInquiryComplete(writeQnaType, name)
                                }
                                is Result.Error -> {
                                    postEffect(QAWriteEffect.ShowToast())
                                    result.handleServerData("requestPostProductsInquiries")
                                }
                            }
                        }
                }
            }
        }
    }
}
