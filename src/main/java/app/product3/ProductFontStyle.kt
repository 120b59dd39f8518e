package app.product3

import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * Each style defaults to a theme palette entry, so callers override only the styles they need.
 */
data class ProductFontStyle(
    val sellerNameFontStyle: TextStyle = AppTheme.typography.sellerName,
    val productNameFontStyle: TextStyle = AppTheme.typography.productName,
    val originalPriceFontStyle: TextStyle = AppTheme.typography.originalPrice,
    val salePercentFontStyle: TextStyle = AppTheme.typography.salePercent,
    val salePriceFontStyle: TextStyle = AppTheme.typography.salePercent,
    val bookmarkCountFontStyle: TextStyle = AppTheme.typography.productName,
    val soldOutTextFontStyle: TextStyle = AppTheme.typography.soldOut,



    )
