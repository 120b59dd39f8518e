package app.compose.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.SearchTextField

/**
 * The store list's search field in the top bar: each change goes to the view model, which filters
 * the stores by it. It takes input only once the store list has loaded (originalSellerList not
 * empty); the keyboard's done key drops the focus.
 */
@Composable
fun StoreSearchField(viewModel: PayBackMainStoreListViewModel) {
    val bindings = viewModel.bindings
    val focusManager = LocalFocusManager.current
    SearchTextField(
        value = bindings.searchTextFieldValue.resolveValue(viewModel),
        onValueChange = { viewModel.sendEvent(SearchAction.SearchTextChanged(it)) },
        modifier = Modifier
            .padding(end = 16.dp)
            .fillMaxWidth()
            .height(36.dp)
            .background(AppColors.searchFieldBackground, RoundedCornerShape(8.dp)),
        enabled = bindings.originalSellerList.resolveValue(viewModel).isNotEmpty(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        contentPadding = PaddingValues(horizontal = 12.dp),
    )
}
