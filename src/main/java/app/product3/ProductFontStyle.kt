/*
 * Holds the seven text styles a product card uses, each defaulting to an entry of the app
 * typography, with a whole-number font size derived from each. As a data class, equality and copy
 * cover only the seven styles; the sizes are recomputed on every read and never stored.
 */
package app.product3

import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

data class ProductFontStyle(
    val sellerNameFontStyle: TextStyle = AppTheme.typography.sellerName,
    val productNameFontStyle: TextStyle = AppTheme.typography.productName,
    val originalPriceFontStyle: TextStyle = AppTheme.typography.originalPrice,
    val salePercentFontStyle: TextStyle = AppTheme.typography.salePercent,
    val salePriceFontStyle: TextStyle = AppTheme.typography.salePercent,
    val bookmarkCountFontStyle: TextStyle = AppTheme.typography.productName,
    val soldOutTextFontStyle: TextStyle = AppTheme.typography.soldOut,



    )
{
    // The product card sizes each line's text from these, in whole sp.
    val brandFontSize: Int get() = sellerNameFontStyle.fontSize.value.toInt()
    /**
     * toInt truncates toward zero, so a 13.5 sp style gives 13; an unspecified size has a NaN
     * value, which becomes 0.
     */
    val nameFontSize: Int get() = productNameFontStyle.fontSize.value.toInt()
    val priceFontSize: Int get() = originalPriceFontStyle.fontSize.value.toInt()
    val salePercentFontSize: Int get() = salePercentFontStyle.fontSize.value.toInt()
    /**
     * salePriceFontStyle defaults to the salePercent typography, so by default this equals
     * salePercentFontSize.
     */
    val salePriceFontSize: Int get() = salePriceFontStyle.fontSize.value.toInt()
    /**
     * bookmarkCountFontStyle defaults to the productName typography, so by default this equals
     * nameFontSize.
     */
    val countFontSize: Int get() = bookmarkCountFontStyle.fontSize.value.toInt()
    val soldOutFontSize: Int get() = soldOutTextFontStyle.fontSize.value.toInt()
}
