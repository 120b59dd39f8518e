package app.product3

import androidx.compose.ui.text.TextStyle
import style.AppTheme

/**
 * Each style defaults to a theme palette entry, so callers override only the styles they need.
 */
data class ProductFontStyle(
    val sellerNameFontStyle: TextStyle = AppTheme.Palette.sellerName,
    val productNameFontStyle: TextStyle = AppTheme.Palette.productName,
    val originalPriceFontStyle: TextStyle = AppTheme.Palette.originalPrice,
    val salePercentFontStyle: TextStyle = AppTheme.Palette.salePercent,
    val salePriceFontStyle: TextStyle = AppTheme.Palette.salePercent,
    val bookmarkCountFontStyle: TextStyle = AppTheme.Palette.productName,
    val soldOutTextFontStyle: TextStyle = AppTheme.Palette.soldOut,



    )
