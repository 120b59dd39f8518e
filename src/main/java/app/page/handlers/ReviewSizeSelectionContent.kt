/*
 * Adds the rows of the "my size" review sheet to a lazy list and supplies the sheet's top bar
 * pieces. Every row reads its values from SavedValueState fields through value(screen), and all
 * input goes back as ReviewSizeEvent values sent to screen.viewModel. The sections are height,
 * tops, bottoms and shoes, in that order, with a divider after each of the first three. Each size
 * section is built by one helper that takes the section's own state and a function turning a
 * chosen option into that section's event.
 */
package app.page.handlers

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.ui.SavedValueState
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import app.ui.input.SizePrompt
import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean
import com.brandicorp.brandi3.R

/**
 * The "my size" form's rows: height, then the top, bottom and shoe size options, parted by the
 * form's divider band. A row whose entry is missing gets the primary-coloured outline.
 */
fun LazyListScope.ReviewSizeSelectionContent(screen: ReviewSizeSelectionScreen, state: ReviewSizeSelectionState) {
    // The keys "height", "shirt", "pants" and "shoes", plus the divider keys, must stay unique
    // within the list.
    item(key = "height") {
        HeightSection(screen, state)
    }
    item(key = "heightDivider") { SizePrompt() }
    // The trailing lambda turns the tapped option into the event for this section; the helper
    // sends it.
    sizeSection(screen, "shirt", "상의", state.shirtInfoData, state.selectedShirtSize, state.isShirtsInputError) {
        ReviewSizeEvent.OnClickShirtEvent(it)
    }
    item(key = "shirtDivider") { SizePrompt() }
    sizeSection(screen, "pants", "하의", state.pantsInfoData, state.selectedPantsSize, state.isPantsInputError) {
        ReviewSizeEvent.OnClickPantsEvent(it)
    }
    item(key = "pantsDivider") { SizePrompt() }
    sizeSection(screen, "shoes", "신발", state.shoesInfoData, state.selectedShoesSize, state.isShoesInputError) {
        ReviewSizeEvent.OnClickShoesEvent(it)
    }
}

/** A section title and its options as chips; the chip whose code is the selected one is marked. */
@OptIn(ExperimentalLayoutApi::class)
private fun LazyListScope.sizeSection(
    screen: ReviewSizeSelectionScreen,
    key: String,
    title: String,
    options: SavedValueState<List<AddBean>>,
    selected: SavedValueState<String>,
    isInputError: SavedValueState<Boolean>,
    toEvent: (AddBean) -> ReviewSizeEvent,
) {
    // The state is read inside the item, so a change recomposes only this section.
    item(key = key) {
        val selectedCode = selected.value(screen)
        val hasError = isInputError.value(screen)
        screen.SectionTitle(title)
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 6.dp, bottom = 20.dp),
        ) {
            // A missing option name is shown as blank text. A chip counts as selected only when
            // its code is non-null and equals the selected code.
            options.value(screen).forEach { option ->
                SizeChip(
                    name = option.name ?: "",
                    isSelected = option.code != null && option.code == selectedCode,
                    hasError = hasError,
                ) { screen.viewModel.sendEvent(toEvent(option)) }
            }
        }
    }
}

@Composable
private fun SizeChip(name: String, isSelected: Boolean, hasError: Boolean, onClick: () -> Unit) {
    // An input error outlines every chip of the section in the primary colour, not just one; only
    // the selected chip also gets primary, bold text.
    val borderColor = when {
        isSelected || hasError -> AppColors.Primary
        else -> AppColors.divider
    }
    // The order of modifiers matters here. The outer padding spaces the chips apart outside the
    // outline, the 104dp width and the border frame the chip, and the tap area and inner padding
    // lie inside the border. The Int passed to RoundedCornerShape is a percentage of the size.
    PretendardText(
        text = name,
        modifier = Modifier
            .padding(end = 10.dp, bottom = 10.dp)
            .width(104.dp)
            .border(1.5.dp, borderColor, RoundedCornerShape(36))
            .noRippleClickable { onClick() }
            .padding(vertical = 9.dp),
        textAlign = TextAlign.Center,
        style = AppTypography.body.copy(
            color = if (isSelected) AppColors.Primary else AppColors.text,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        ),
    )
}

/** The height row: a number field followed by "cm"; each change is sent as it is typed. */
@Composable
private fun HeightSection(screen: ReviewSizeSelectionScreen, state: ReviewSizeSelectionState) {
    val height = state.heightData.value(screen)
    val hasError = state.isHeightInputError.value(screen)
    screen.SectionTitle("키")
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
            .fillMaxWidth()
            .border(1.dp, if (hasError) AppColors.Primary else AppColors.divider, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The field shows only the state's value and sends each edit as OnInputHeightEvent, so
        // typed text appears once the view model has updated heightData. The number keyboard type
        // only picks the keyboard; the text is not filtered here.
        BasicTextField(
            value = height,
            onValueChange = { screen.viewModel.sendEvent(ReviewSizeEvent.OnInputHeightEvent(it)) },
            modifier = Modifier.weight(1f),
            singleLine = true,
            textStyle = AppTypography.body.copy(color = AppColors.text),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        PretendardText(text = "cm", style = AppTypography.body.copy(color = AppColors.text))
    }
}

/** The sheet's title at the start of its top bar. */
@Composable
fun ReviewSizeSelectionScreen.TopBarTitle() {
    PretendardText(
        text = "내 사이즈",
        style = AppTypography.appBarTitle.copy(color = AppColors.text),
    )
}

/** The close icon of the sheet's top bar; a tap sends the cancel event. */
@Composable
fun ReviewSizeSelectionScreen.TopBarNavigation() {
    // A tap on the close icon sends OnClickCancelEvent without a ripple; the view model decides
    // how the sheet closes.
    Image(
        painter = painterResource(R.drawable.ic_close_line_r),
        contentDescription = "닫기 버튼",
        modifier = Modifier.noRippleClickable { viewModel.sendEvent(ReviewSizeEvent.OnClickCancelEvent) },
    )
}
