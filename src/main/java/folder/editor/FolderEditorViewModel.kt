package folder.editor

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import analytics.payback.NavItem
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.compose.mypage.ClickActionWrapper
import app.model.Result
import app.ui.CodePointSplitter
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.base.ui.state

internal class FolderEditorViewModel(
    private val folderApi: FolderEditorTarget,
    private val navItem: NavItem,
    private val folderApi2: ShopApi
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true

    private val viewState = state


    override fun createInitialState(): FolderEditorState {
        // Add enables saving only when a prefilled name is non-empty. Change always starts enabled
        // because it opens with an existing name.
        val (folderName, activate) = when (val folderApiIdentity = folderApi) {
            is FolderEditorTarget.Add -> Pair(folderApiIdentity.folderName, folderApiIdentity.folderName.isNotEmpty())
            is FolderEditorTarget.Change -> Pair(folderApiIdentity.folderName, true)
        }
        return FolderEditorState(
            folderNameTextField = createValueState(
                TextFieldValue(folderName, TextRange(folderName.length))
            ),
            folderNameLength = createValueState(CodePointSplitter.splitCodePoints(folderName).size),
            activate = createValueState(activate),
            showError = createValueState(false)
        )
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            /*
             * 사용자 입력값 처리 로직
             */
            is EditorIntent.NameChange.FolderNameChanged -> {

                val changedFolderName = event.changedFolderName

                // 연속된 공백은 공백 하나로 치환, 공백만 있으면 빈 문자열
                val s = if (changedFolderName.annotatedString.text.isNotBlank()) {
                    changedFolderName.annotatedString.text.replace(Regex("\\s+"), " ")
                } else {
                    ""
                }

                // Any edit clears the error set by a 1010 response.
                sendState(viewState.showError) { false }

                // The selection moves to the end because collapsing whitespace can shorten the
                // text, and the old selection could then point past it.
                updateFolderNameTextField(
                    changedFolderName.copy(
                        annotatedString = AnnotatedString(s),
                        selection = TextRange(s.length)
                    )
                )

            }

            is EditorIntent.Save -> sendEffect { FolderEditorEffect.Dismiss }

            /**
             * 폴더 생성 또는 이름 변경 요청
             */
            is EditorIntent.NavigationAction.Dismiss -> {

                // This event creates the folder or renames it, depending on the target.
                when (val local = folderApi) {
                    is FolderEditorTarget.Add -> {

                        // The trimmed name is sent to the server and also used to find the new
                        // folder in the response.
                        val folderNameAlias = viewState.folderNameTextField.get(this).text.trim()

                        viewModelScope.launch {

                            // collectLatest drops work on an older emission when a newer one
                            // arrives.
                            folderApi2.createFolder(folderNameAlias).filteredFlow().collectLatest {

                                when (it) {

                                    is Result.Success -> {

                                        val folderList = it.data?.data

                                        if (folderList != null) {
                                            // The cache is updated before the result effect,
                                            // whether or not a folder matches below.
                                            folderCache().wishlist.folderList.accessAddFolderList(folderList)

                                            // If no returned folder has exactly this name, no
                                            // result effect is sent.
                                            folderList.find { folder -> folder.folderName == folderNameAlias }?.let { folder ->
                                                sendEffect {
                                                    FolderEditorEffect.Result.ResultFolder(folder)
                                                }
                                            }

                                            JSONObject().apply {
                                                this@apply.put("폴더명", folderNameAlias)
                                            }.let { _ ->
                                                navItem == NavItem.wishlist
                                            }
                                        }
                                    }

                                    is Result.Error -> {

                                        // Code 1010 shows the inline error and disables saving
                                        // until the next edit re-enables it. Every other error
                                        // goes to handleServerData.
                                        if (it.code == "1010") {
                                            sendState(viewState.showError) { true }
                                            sendState(viewState.activate) { false }
                                        } else {
                                            it.handleServerData(null)
                                        }
                                    }

                                }

                            }

                        }

                    }

                    is FolderEditorTarget.Change -> {

                        val folderId = local.folderId

                        val folderNameAlias = viewState.folderNameTextField.get(this).text.trim()

                        viewModelScope.launch {

                            folderApi2.updateFolderName(folderId, folderNameAlias).filteredFlow().collectLatest {

                                when (it) {

                                    is Result.Success -> {

                                        val folderList = it.data?.data

                                        if (folderList != null) {
                                            folderCache().wishlist.folderList.accessAddFolderList(folderList)

                                            // This matches by id because the name has just
                                            // changed.
                                            folderList.find { folder -> folder.folderId == folderId }?.let { folder ->
                                                sendEffect(ClickActionWrapper(folder))
                                            }
                                        }
                                    }

                                    is Result.Error -> {

                                        if (it.code == "1010") {
                                            sendState(viewState.showError) { true }
                                            sendState(viewState.activate) { false }
                                        } else {
                                            it.handleServerData(null)
                                        }
                                    }
                                }

                            }

                        }

                    }

                }
            }
            /**
             * 입력값 초기화
             */
            is EditorIntent.NavigationAction.Back -> {

                // Empty text already gives length 0 and inactive through
                // updateFolderNameTextField. The error flag is only cleared by the line below.
                updateFolderNameTextField(TextFieldValue(""))

                sendState(viewState.folderNameLength) { 0 }
                sendState(viewState.showError) { false }
                sendState(viewState.activate) { false }
            }
            else -> { }
        }

    }

    /**
     * 텍스트 필드 값과 글자 수, 활성화 상태를 함께 갱신
     */
    fun updateFolderNameTextField(textFieldValue: TextFieldValue) {
        // These three update together, so the length and enabled state always follow the text.
        // Blank text disables saving.
        sendState(viewState.folderNameTextField) { textFieldValue }
        sendState(viewState.folderNameLength) { CodePointSplitter.splitCodePoints(textFieldValue.text).size }
        sendState(viewState.activate) { textFieldValue.text.isNotBlank() }
    }
}
