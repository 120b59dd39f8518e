/*
 * Draws the pieces of a Q&A write form in Compose: a submit button, a dropdown-style field for the
 * chosen inquiry type, a text box with a character counter, and a header row with an image and one
 * line of text. None of them holds form data. Each shows the values passed in and reports taps or
 * edits only through its listener, so the caller owns the state and must recompose with new
 * values. Only the text box keeps local UI state, namely focus, a focus requester and a
 * bring-into-view requester.
 */
package app.consent

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardFontFamily
import app.ui.compose3.PretendardText
import app.ui.compose3.PretendardTextField
import coil.compose.AsyncImage
import app.ui.extension.clickable as noRippleClickable
import com.brandicorp.brandi3.R
import kotlinx.coroutines.launch
import androidx.compose.ui.text.font.FontWeight

/**
 * Press state comes from the same interaction source handed to the Button, so the fill darkens
 * only while the button is held.
 */
@Composable
fun drawSubmitButton(
    buttonText: String,
    listener: LazyActionProvider,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val backgroundColor = if (isPressed) {
        Color(0xFF16191D)
    } else {
        AppColors.textPrimary
    }
    // The background and 16 dp padding come before the height. As a result, a strip in the screen
    // background color surrounds a 52 dp rounded button. The label uses that background color to
    // contrast with the fill.
    Button(
        onClick = { listener() },
        modifier = Modifier
            .background(AppColors.background, RectangleShape)
            .padding(16.dp)
            .fillMaxWidth()
            .height(52.dp),
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        ),
    ) {
        PretendardText(
            text = buttonText,
            color = AppColors.background,
        )
    }
}

/**
 * Shows selectedName only when selectedId is set. With no id, or an id but a null name, the
 * placeholder shows. Hint color and medium weight depend on the id alone, so an id with a null
 * name shows the placeholder in bold primary color.
 */
@Composable
fun drawDropdownField(
    selectedId: String?,
    placeholder: String,
    selectedName: String?,
    listener: InquiriesRefresher,
) {
    // The first padding sits outside the border and the second inside it. Because the clickable
    // comes after both paddings, taps trigger the listener only inside the inner padded area.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .fillMaxWidth()
            .border(1.5.dp, AppColors.border, RoundedCornerShape(8.dp))
            .padding(start = 16.dp, top = 11.dp, end = 14.dp, bottom = 11.dp)
            .noRippleClickable(onClick = { listener() })
    ) {
        PretendardText(
            text = if (selectedId != null) selectedName ?: placeholder else placeholder,
            modifier = Modifier.align(Alignment.CenterStart),
            style = AppTypography.body.copy(
                color = if (selectedId == null) AppColors.textHint else AppColors.textPrimary,
                fontWeight = if (selectedId == null) FontWeight.Medium else FontWeight.Bold,
            ),
        )

        // The arrow is decorative, so it has no content description.
        Image(
            painter = painterResource(id = R.drawable.ic_arrowdown_line_r),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterEnd),
            alignment = Alignment.CenterEnd,
        )
    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawInputField(
    inputText: TextFieldValue,
    listener: DeletePhotoReference,
) {
    // The same FocusRequester instance survives recomposition and is shared by the box's click
    // handler and the text field.
    val focusRequester by remember { mutableStateOf(FocusRequester()) }
    val interactionSource = remember { MutableInteractionSource() }
    // Focus is read from the interaction source passed to the text field below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    val isInput = inputText.text.isNotEmpty()

    // The border stays highlighted while there is any text, even without focus. For example, an
    // unfocused field holding "abc" keeps the focused color.
    val borderColor = if (isInput || isFocused) {
        AppColors.borderFocused
    } else { AppColors.border }

    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .fillMaxWidth()
            .height(155.dp)
            .border(1.5.dp, borderColor, RoundedCornerShape(10.dp))
            .noRippleClickable(onClick = remember { { focusRequester.requestFocus() } })
            .bringIntoViewRequester(bringIntoViewRequester)
    ) {
        PretendardTextField(
            value = inputText,
            onValueChange = { listener(it) },
            fontSize = 14.sp,
            placeholder = stringResource(R.string.qna_write_placeholder),
            placeholderColor = AppColors.textHint,
            modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 34.dp)
                    .height(108.dp)
                    .fillMaxWidth()
            .onFocusChanged {
                // Scroll the field into view once it gains focus
                if (it.isFocused) {
                    // bringIntoView suspends, so it is launched in the scope remembered for this
                    // composable.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            },
            textStyle = TextStyle.Default.copy(fontFamily = PretendardFontFamily, lineHeight = 21.sp),
            interactionSource = interactionSource,
            contentPadding = PaddingValues(0.dp),
            backgroundColor = AppColors.background,
            border = BorderStroke(0.dp, SolidColor(Color.Transparent)),
            verticalAlignment = Alignment.Top,
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 14.dp)
        ) {
            // The count is recomputed from inputText on every recomposition. For example, "hello"
            // shows 5 beside the fixed "/500".
            PretendardText(
                text = inputText.text.length.toString(),
                modifier = Modifier,
                style = AppTypography.caption.copy(color = AppColors.textSecondary),
            )
            PretendardText(
                text = "/500",
                modifier = Modifier,
                style = AppTypography.caption.copy(color = AppColors.textTertiary),
            )
        }
    }
}

/**
 * text is passed as the AsyncImage model, so it is loaded as an image source rather than shown as
 * text. subText is the bold line beside the image, and a null subText shows as empty.
 */
@Composable
fun drawLabel(text:String, subText: String?) {
    Row (
        modifier = Modifier
            .padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Crop fills the 52 dp square, and the 8 dp rounded clip trims its corners.
        AsyncImage(
            text,
            null,
            Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        // fillMaxWidth with one line and Ellipsis cuts long text off with an ellipsis at the row's
        // end.
        PretendardText(
            text = subText ?: "",
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold),
        )
    }
}
