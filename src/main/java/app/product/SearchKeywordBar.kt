/*
 * Builds a rounded 40 dp search row containing a search icon, a single-line text field and two
 * fading buttons for clearing and cancelling. The caller owns the text as tmpSearchKeyword. Text
 * edits go to KeywordChangeHandler built with onSearch, and the keyboard search action goes to
 * SearchActionHandler with the current keyword. Focus changes go to SearchFocusChangedHandler,
 * which is given the remembered isFocused state. That flag, together with whether the text is
 * empty, decides which buttons are shown.
 */
package app.product

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import storedetail.CancelSearchRef
import app.search.SearchRef
import storedetail.UpdateSearchKeywordRef
import app.ui.component.SearchTextField
import app.order.actions.ControllerFunction0
import app.theme.AppColors
import com.brandicorp.brandi3.R

object SearchKeywordBar
{
    // JvmStatic also exposes Render as a static method for Java callers.
    @JvmStatic
    @Composable
    fun Render(
        tmpSearchKeyword : TextFieldValue,
        onSearch : SearchRef,
        updateSearchKeywordRef : UpdateSearchKeywordRef,
        cancelSearchRef : CancelSearchRef,
        controllerFunction : ControllerFunction0
    ) {
        // Both values are read from composition locals, so they belong to the current place in the
        // tree; the keyboard controller can be null.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Remembering the requester keeps the same FocusRequester across recompositions; a new one
        // on each pass would detach focus requests from the field.
        val focusRequester = remember { mutableStateOf(FocusRequester()) }
        // Starts false and survives recomposition; both button visibilities read it.
        val isFocused = remember { mutableStateOf(false) }

        // One color fills the row and both container colors of the field, so the field blends into
        // the rounded background.
        val background = AppColors.searchFieldBackground
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                .height(40.dp)
                .fillMaxWidth()
                .background(background, RoundedCornerShape(8.dp))
        ) {
            Image(
                painter = painterResource(R.drawable.ic_search_line_r_20),
                contentDescription = "searchLineIcon",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .align(Alignment.CenterVertically)
            )

            // Keyed on controllerFunction, so the handler is rebuilt only when that callback
            // changes; doneHandler and valueChangeHandler follow the same pattern with their own
            // keys.
            val focusChangedHandler = remember(controllerFunction) {
                SearchFocusChangedHandler(controllerFunction, isFocused)
            }
            val doneHandler = remember(keyboardController) {
                KeyboardActionHandler(0, keyboardController)
            }
            // These actions are not remembered, so SearchActionHandler is rebuilt each
            // recomposition with the latest tmpSearchKeyword; remembering it without that key
            // would search with stale text.
            val keyboardActions = KeyboardActions(
                onDone = doneHandler,
                onSearch = SearchActionHandler(keyboardController, tmpSearchKeyword, focusManager, updateSearchKeywordRef)
            )
            val valueChangeHandler = remember(onSearch) {
                KeywordChangeHandler(0, onSearch)
            }

            // weight(1f, fill = true) gives the field all the width left after the icon and any
            // visible buttons, and ImeAction.Search makes the keyboard's action key fire the
            // onSearch action.
            SearchTextField(
                value = tmpSearchKeyword,
                onValueChange = valueChangeHandler,
                textColor = AppColors.searchText,
                fontSize = 14.sp,
                placeholder = "스토어 내 상품 검색",
                placeholderColor = AppColors.searchHint,
                modifier = Modifier
                    .focusRequester(focusRequester.value)
                    .height(40.dp)
                    .weight(1f, fill = true)
                    .align(Alignment.CenterVertically)
                    .onFocusChanged(focusChangedHandler),
                enabled = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
                keyboardActions = keyboardActions,
                singleLine = true,
                contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                focusedContainerColor = background,
                unfocusedContainerColor = background
            )

            // 포커스가 있고 입력값이 있을 때만 지우기 버튼 표시
            AnimatedVisibility(
                visible = isFocused.value && tmpSearchKeyword.text.isNotEmpty(),
                modifier = Modifier.align(Alignment.CenterVertically),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The clear button receives onSearch, the same callback that receives text edits.
                ClearButtonContent(onSearch)(this)
            }

            // Cancel uses OR where clear uses AND. For example, unfocused with the text "bag"
            // shows cancel only, focused with empty text shows cancel only, and focused with "bag"
            // shows both.
            AnimatedVisibility(
                visible = isFocused.value || tmpSearchKeyword.text.isNotEmpty(),
                modifier = Modifier.align(Alignment.CenterVertically),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // onSearch is passed in the clear slot of CancelButtonContent, next to
                // cancelSearchRef in its cancel slot.
                CancelButtonContent(keyboardController, focusManager, cancelSearchRef, onSearch)(this)
            }
        }
    }
}
