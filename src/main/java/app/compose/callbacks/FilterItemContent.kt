/*
 * Builds the bordered search row in the filter list: a search field whose text lives in the view
 * model's state, followed by a clear icon and a cancel label that fade in and out. Typing goes
 * through SwitchedLambda2 kind 0 as a SearchTextChanged dispatch, and each recomposition reads the
 * text back from state.searchTextFieldValue. The local isFocused flag, handed to
 * FocusChangeListener, works with the current text to decide which trailing items show.
 */
package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.SearchTextField
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.input.TextFieldValue

class FilterItemContent(
    private val viewModel: FilterViewModel,
    private val state: State,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // Modifiers apply from outer to inner: a 16dp side and 14dp top margin, the 1.5dp border,
        // a 0.75dp inset, then a 38dp height. The bordered box is therefore 38 + 2 × 0.75 = 39.5dp
        // tall. The white fill uses the same 10dp corners, and the 10dp/9dp inner padding leaves
        // 38 − 18 = 20dp for the content.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 14.dp, end = 16.dp)
                .border(1.5.dp, AppColors.borderColor, RoundedCornerShape(10.dp))
                .padding(0.75.dp)
                .fillMaxWidth()
                .height(38.dp)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(10.dp))
                .padding(start = 10.dp, top = 9.dp, end = 10.dp, bottom = 9.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            // The FocusRequester is remembered so the same requester stays attached to the field
            // across recompositions.
            val focusRequester = remember { mutableStateOf(FocusRequester()) }
            // Tracks whether the search field currently has focus.
            val isFocused = remember { mutableStateOf(false) }
            val searchTextFieldValue = this@FilterItemContent.state.searchTextFieldValue
            // The field is enabled only while originalSellerList is not empty, so nothing can be
            // typed while no sellers are loaded. The keyboard shows a Search key, which triggers
            // onSearch to hide the keyboard and clear focus. onDone only hides the keyboard, and
            // it is remembered per keyboard controller.
            SearchTextField(
                value = searchTextFieldValue.read(this@FilterItemContent.viewModel),
                onValueChange = { value: TextFieldValue -> SwitchedLambda2(
                    kind = 0,
                    target = this@FilterItemContent.viewModel,
                ).invoke(value) },
                placeholder = "원하는 쇼핑몰을 검색해보세요",
                placeholderColor = Color(0xFFB7BBBF),
                modifier = Modifier
                    .focusRequester(focusRequester.value)
                    .fillMaxSize()
                    .weight(1f, fill = true)
                    .align(Alignment.CenterVertically)
                    .onFocusChanged(FocusChangeListener(this@FilterItemContent.viewModel, isFocused)),
                enabled = this@FilterItemContent.state.originalSellerList
                    .read(this@FilterItemContent.viewModel)
                    .isNotEmpty(),
                textColor = Color(0xFF000000),
                fontSize = 12.sp,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search,
                ),
                keyboardActions = KeyboardActions(
                    onDone = remember(keyboardController) { KeyboardDoneAction(keyboardController) },
                    onSearch = DoneAndUnfocusAction(keyboardController, focusManager),
                ),
                singleLine = true,
                contentPadding = PaddingValues(start = 8.dp),
            )
            // The clear icon needs both focus and text. A focused field holding two letters shows
            // it; the same text in an unfocused field hides it.
            AnimatedVisibility(
                visible = isFocused.value &&
                    searchTextFieldValue.read(this@FilterItemContent.viewModel).text.isNotEmpty(),
                modifier = Modifier.align(Alignment.CenterVertically),
                enter = fadeIn(),
                exit = fadeOut(),
                content = ClearIconVisibility(this@FilterItemContent.viewModel),
            )
            // The cancel label needs focus or text. It shows when the field is focused but empty,
            // and also when the field is unfocused with text still in it. With neither, both
            // trailing items fade out.
            AnimatedVisibility(
                visible = isFocused.value ||
                    searchTextFieldValue.read(this@FilterItemContent.viewModel).text.isNotEmpty(),
                modifier = Modifier.align(Alignment.CenterVertically),
                enter = fadeIn(),
                exit = fadeOut(),
                content = SearchFieldContent(keyboardController, focusManager, this@FilterItemContent.viewModel),
            )
        }
    }
}
