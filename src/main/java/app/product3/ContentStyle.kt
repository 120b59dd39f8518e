package app.product3

import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * Text styles of a product item's texts. Each defaults to the theme's entry for that text, as in
 * ProductFontStyle; the item sets the colour and the font size on a copy.
 */
data class ContentStyle(
    val brandTextStyle: TextStyle = AppTheme.typography.sellerName,
    val nameTextStyle: TextStyle = AppTheme.typography.productName,
    val priceTextStyle: TextStyle = AppTheme.typography.originalPrice,
    val salePercentTextStyle: TextStyle = AppTheme.typography.salePercent,
    val salePriceTextStyle: TextStyle = AppTheme.typography.salePercent,
    val countTextStyle: TextStyle = AppTheme.typography.productName,
    val soldOutTextStyle: TextStyle = AppTheme.typography.soldOut,
)
