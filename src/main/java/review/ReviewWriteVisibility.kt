/*
 * Shows the review-writing form once isWritable becomes true, sliding it up from below over 600
 * ms. The form keeps its own text value and length counter, seeded from beforeReviewText, and
 * reports each edit through both onTextFieldValue and onTextChange. Focus is requested when
 * showGuide turns true or when the text box is tapped. Losing focus hides the keyboard. Below the
 * box come the photo picker for WRITE and MODIFY_PHOTO (a divider otherwise), then SizeInfoContent
 * when isEditable, then ReviewGuide.
 */
package review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.extension.clickable as clickableArea
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import app.theme.AppColors
import app.theme.appTypography as appTextStyles
import app.ui.compose3.PretendardText as AppText
import photopicker.MediaStoreImage as ReviewPhoto
import brandi.response.ReviewAdditionalInfoData

@Composable
fun ReviewWriteVisibility(
    isWritable: Boolean,
    userName: String,
    isSelected: Boolean,
    product: ReviewAdditionalInfoData.DataBean?,
    isEditable: Boolean,
    showGuide: Boolean,
    onBackClick: () -> Unit,
    photoSelectedList: List<ReviewPhoto>,
    onPhotosChanged: (List<ReviewPhoto>) -> Unit,
    onPhotoRemove: (ReviewPhoto) -> Unit,
    beforeReviewText: String,
    onProductClick: () -> Unit,
    onTextFieldValue: (TextFieldValue) -> Unit,
    onTextChange: (String) -> Unit,
    writeType: ReviewWriteActivity.ReviewType
) {
    // initialOffsetY returns the full height, so the form starts one whole height below its
    // resting place. State remembered inside this block lives only while the content is in
    // composition.
    AnimatedVisibility(
        visible = isWritable,
        enter = slideInVertically(animationSpec = tween(durationMillis = 600), initialOffsetY = { it })
    ) {
        // remember has no key, so beforeReviewText is read only on first composition. Later
        // changes to that parameter do not reset the text.
        var reviewText by remember { mutableStateOf(TextFieldValue(text = beforeReviewText)) }
        // The counter starts at the seeded text's length, so a 12-character saved review shows 12.
        val reviewLength = remember { mutableStateOf(beforeReviewText.length) }
        // The same requester is attached to the text field below. Both effects and the tap handler
        // act through it.
        val focusRequester = remember { mutableStateOf(FocusRequester()) }
        val coroutineScope = rememberCoroutineScope()
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val interactionSource = remember { MutableInteractionSource() }
        // The interaction source is shared with BasicTextField, so isFocused follows the field's
        // focus.
        val isFocused by interactionSource.collectIsFocusedAsState()

        // The effect reruns whenever showGuide changes, but it only acts on true. In that case it
        // focuses the field, opens the keyboard and calls onProductClick.
        LaunchedEffect(showGuide) {
            if (showGuide) {
                focusRequester.value.requestFocus()
                keyboardController?.show()
                onProductClick()
            }
        }

        // On focus, the cursor is moved to the end: with 40 characters the selection becomes
        // TextRange(40). On blur, the keyboard is hidden and the requester frees focus.
        LaunchedEffect(isFocused) {
            if (isFocused) {
                reviewText = reviewText.copy(selection = TextRange(reviewText.text.length))
            } else {
                keyboardController?.hide()
                focusRequester.value.freeFocus()
            }
        }

        // Counter is highlighted below 30 characters and from 1000 characters on
        val counterColor = when {
            // Empty text is matched first, so 0 characters uses the normal colour instead of the
            // below-minimum colour. For example, 29 characters is highlighted, 30 to 999 are
            // normal, and 1000 is highlighted.
            reviewText.text.isEmpty() -> AppColors.counterNormal
            reviewText.text.length < 30 -> AppColors.counterBelowMin
            reviewText.text.length >= 1000 -> AppColors.counterOverMax
            else -> AppColors.counterNormal
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                AppText(
                    "어떤 점이 좋았나요?",
                    modifier = Modifier.padding(top = 19.dp, bottom = 13.dp),
                    style = appTextStyles.title.copy(color = AppColors.textPrimary)
                )
                AppText(
                    "(최소 30자)",
                    modifier = Modifier
                        .padding(start = 4.dp, top = 8.dp)
                        .align(Alignment.CenterVertically),
                    style = appTextStyles.caption.copy(color = AppColors.textSecondary)
                )
            }
            // The border is applied after the horizontal padding, so it sits 16dp inside the
            // background. A tap anywhere in the 160dp box focuses the field and shows the
            // keyboard.
            ConstraintLayout(
                modifier = Modifier
                    .background(AppColors.inputBackground, RectangleShape)
                    .padding(horizontal = 16.dp)
                    .border(
                        1.5.dp,
                        if (isFocused) AppColors.borderFocused else AppColors.borderDefault,
                        RoundedCornerShape(12.dp)
                    )
                    .height(160.dp)
                    .clickableArea(onClick = {
                        focusRequester.value.requestFocus()
                        keyboardController?.show()
                    })
            ) {
                val (textFieldRef, counterRef) = createRefs()
                // Every value change first updates the local text and length, then calls both
                // callbacks. This includes cursor-only changes, since the value is a
                // TextFieldValue.
                BasicTextField(
                    value = reviewText,
                    onValueChange = { newText ->
                        reviewText = newText
                        reviewLength.value = newText.text.length
                        onTextFieldValue(newText)
                        onTextChange(newText.text)
                    },
                    modifier = Modifier
                        .constrainAs(textFieldRef) {
                            top.linkTo(parent.top)
                        }
                        .focusRequester(focusRequester.value),
                    keyboardActions = KeyboardActions(onDone = {
                        coroutineScope.launch {
                            // Clearing focus makes isFocused false, which also runs the blur
                            // branch of the focus effect.
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    }),
                    interactionSource = interactionSource
                )
                // The counter reads reviewLength. It matches the text length because both are set
                // together in onValueChange.
                AppText(
                    reviewLength.value.toString(),
                    modifier = Modifier.constrainAs(counterRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    style = appTextStyles.caption.copy(color = counterColor)
                )
            }

            // Only WRITE and MODIFY_PHOTO get the photo picker. Every other review type gets an
            // 8dp divider instead.
            if (writeType == ReviewWriteActivity.ReviewType.WRITE || writeType == ReviewWriteActivity.ReviewType.MODIFY_PHOTO) {
                PhotoView(onPhotosChanged, photoSelectedList, onPhotoRemove)
            } else {
                Divider(modifier = Modifier.padding(top = 24.dp), thickness = 8.dp, color = AppColors.divider)
            }
            if (isEditable) {
                SizeInfoContent(userName, isSelected, product, onBackClick)
            }
            // When product is null, ReviewGuide receives null and shows its amounts as null.
            ReviewGuide(product?.point_benefits)
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}
