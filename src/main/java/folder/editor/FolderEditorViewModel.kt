/*
 * Backs a screen that creates a new folder or renames an existing one, depending on the
 * FolderEditorTarget it receives. Typed text passes through onEvent, which collapses whitespace,
 * clears the duplicate-name flag and hands the value to updateFolderNameTextField to refresh the
 * field, its count and the OK button. On Save, the trimmed name goes to ShopApi. A successful
 * result replaces the local bookmark folders and emits the matching folder as an effect, while
 * error code "1010" marks the name as existing.
 */
package folder.editor

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import analytics.payback.NavItem
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.model.Result
import app.ui.splitCodePoints
import brandi.response.FolderEditorData
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.base.ui.state

/**
 * editorTarget fixes the mode for the whole lifetime of the instance, and both createInitialState
 * and Save branch on it.
 */
class FolderEditorViewModel(
    private val editorTarget: FolderEditorTarget,
    private val navItem: NavItem,
    private val shopApi: ShopApi
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true

    private val viewState: State = getState()


    override fun createInitialState(): State {
        // Add enables OK only when it starts with a prefilled name, so Add("") gives ("", false),
        // while Change always starts enabled because it carries the current name.
        val (folderName, activate) = when (val target = editorTarget) {
            is FolderEditorTarget.Add -> Pair(target.folderName, target.folderName.isNotEmpty())
            is FolderEditorTarget.Change -> Pair(target.folderName, true)
        }
        // The cursor is placed after the last character, and the count uses the same
        // splitCodePoints size as later edits, so both stay consistent.
        return State(
            folderName = createValueState(
                TextFieldValue(folderName, TextRange(folderName.length))
            ),
            folderNameCount = createValueState(folderName.splitCodePoints().size),
            isEnableOkButton = createValueState(activate),
            isExistFolderName = createValueState(false)
        )
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            /*
             * 사용자 입력값 처리 로직
             */
            is EditorIntent.NameChange.FolderName -> {

                val changedFolderName = event.changedFolderName

                // 연속된 공백은 공백 하나로 치환, 공백만 있으면 빈 문자열
                val s = if (changedFolderName.annotatedString.text.isNotBlank()) {
                    // Runs of any whitespace become a single space, so "a   b\tc" becomes "a b c".
                    // A single leading or trailing space survives here and is removed only by trim
                    // at save.
                    changedFolderName.annotatedString.text.replace(Regex("\\s+"), " ")
                } else {
                    ""
                }

                // Any edit hides the "already exists" warning that a failed save may have raised.
                sendState(viewState.isExistFolderName) { false }

                // The selection is reset to the end of the normalized text, because collapsing
                // whitespace can shorten it and leave the old range past its end. Any annotations
                // on the input are dropped.
                updateFolderNameTextField(
                    changedFolderName.copy(
                        annotatedString = AnnotatedString(s),
                        selection = TextRange(s.length)
                    )
                )

            }

            is EditorIntent.NavigationAction.Dismiss -> sendEffect { FolderEditorEffect.Close }

            /**
             * 폴더 생성 또는 이름 변경 요청
             */
            is EditorIntent.Save -> {

                when (val target = editorTarget) {
                    is FolderEditorTarget.Add -> {

                        // The name is read from state at tap time and trimmed, so " a " is sent as
                        // "a".
                        val newFolderName = viewState.folderName.get(this).text.trim()

                        viewModelScope.launch {

                            shopApi.createFolder(newFolderName).filteredFlow().collectLatest {

                                when (it) {

                                    is Result.Success<*> -> {

                                        // If the response carries no folder list, nothing is
                                        // stored and no effect is sent.
                                        val folderList = (it.data as FolderEditorData?)?.data

                                        if (folderList != null) {
                                            session.daos.databaseHelper.bookmarkFolderDao.replaceFolders(folderList)

                                            // The new folder is located by comparing its name with
                                            // the trimmed name sent. When no name matches, the
                                            // list is still stored but no result effect is
                                            // emitted.
                                            folderList.find { folder -> folder.folderName == newFolderName }?.let { folder ->
                                                sendEffect {
                                                    FolderEditorEffect.Result.ResultFolder(folder)
                                                }
                                            }

                                            JSONObject().apply {
                                                this@apply.put("폴더명", newFolderName)
                                            }.let { _ ->
                                                navItem == NavItem.Wishlist
                                            }
                                        }
                                    }

                                    is Result.Error -> {

                                        // For this code the field shows the duplicate warning and
                                        // OK stays disabled until the next edit re-enables it. All
                                        // other errors go to handleServerData.
                                        if (it.code == "1010") {
                                            sendState(viewState.isExistFolderName) { true }
                                            sendState(viewState.isEnableOkButton) { false }
                                        } else {
                                            it.handleServerData(null)
                                        }
                                    }

                                }

                            }

                        }

                    }

                    is FolderEditorTarget.Change -> {

                        val folderId = target.folderId

                        val newFolderName = viewState.folderName.get(this).text.trim()

                        viewModelScope.launch {

                            shopApi.updateFolderName(folderId, newFolderName).filteredFlow().collectLatest {

                                when (it) {

                                    is Result.Success<*> -> {

                                        val folderList = (it.data as FolderEditorData?)?.data

                                        if (folderList != null) {
                                            session.daos.databaseHelper.bookmarkFolderDao.replaceFolders(folderList)

                                            // Unlike Add, the renamed folder is found by its
                                            // unchanged folderId, not by its new name.
                                            folderList.find { folder -> folder.folderId == folderId }?.let { folder ->
                                                sendEffect(FolderEditorEffect.Result.ResultFolder(folder))
                                            }
                                        }
                                    }

                                    is Result.Error -> {

                                        if (it.code == "1010") {
                                            sendState(viewState.isExistFolderName) { true }
                                            sendState(viewState.isEnableOkButton) { false }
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

                // Emptying the field through the shared updater also sets the count to 0 and OK to
                // false, and the duplicate warning is then cleared.
                updateFolderNameTextField(TextFieldValue(""))

                sendState(viewState.folderNameCount) { 0 }
                sendState(viewState.isExistFolderName) { false }
                sendState(viewState.isEnableOkButton) { false }
            }
            else -> { }
        }

    }

    /**
     * 텍스트 필드 값과 글자 수, 활성화 상태를 함께 갱신
     */
    fun updateFolderNameTextField(textFieldValue: TextFieldValue) {
        // All three values derive from the same textFieldValue, so field, count and button state
        // cannot drift apart. Whitespace-only text disables OK.
        sendState(viewState.folderName) { textFieldValue }
        sendState(viewState.folderNameCount) { textFieldValue.text.splitCodePoints().size }
        sendState(viewState.isEnableOkButton) { textFieldValue.text.isNotBlank() }
    }
}
