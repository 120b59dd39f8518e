package app.product3

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Colours of a product item's texts. The disabled ones are used while the product cannot be
 * bought.
 */
data class ContentColors(
    val brandColor: Color = AppColors.primaryText,
    val brandDisabledColor: Color = AppColors.textDisabled,
    val nameColor: Color = AppColors.secondaryText,
    val nameDisabledColor: Color = AppColors.textDisabled,
    val priceColor: Color = AppColors.gray500,
    val priceDisabledColor: Color = AppColors.textDisabled,
    val salePercentColor: Color = AppColors.red,
    val salePercentDisabledColor: Color = AppColors.textDisabled,
    val salePriceColor: Color = AppColors.primaryText,
    val salePriceDisabledColor: Color = AppColors.textDisabled,
    val countColor: Color = AppColors.countText,
    val soldOutColor: Color = AppColors.white,
)
