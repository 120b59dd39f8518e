package app.data

import android.content.SharedPreferences

/**
 * The option filter of each product as it was last used: all options, or only the quick
 * (today) delivery ones. A checkout of a quick delivery product stores it for that product.
 */
class ProductFilterStore(private val preferences: SharedPreferences) {

    fun updateSelection(productId: String, isAll: Boolean, isQuickDelivery: Boolean) {
        preferences.edit()
            .putBoolean("option_filter_all_$productId", isAll)
            .putBoolean("option_filter_quick_delivery_$productId", isQuickDelivery)
            .apply()
    }

    /** False until a selection was stored for the product. */
    fun isQuickDelivery(productId: String): Boolean =
        preferences.getBoolean("option_filter_quick_delivery_$productId", false)
}
