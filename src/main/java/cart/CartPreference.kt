package cart

import android.content.SharedPreferences

/**
 * The cart's saved product entries in the session's preferences file: every product of the loaded
 * cart ("cart_products") and the selected ones ("selected_products_from_cart"), each kept as
 * "productId/deliveryType".
 */
class CartPreference(val preferences: SharedPreferences) {

    /** Adds a product of the loaded cart. */
    fun putCartProduct(productId: String, deliveryType: String?) {
        putEntry("cart_products", productId, deliveryType, false)
    }

    /** Adds a selected product; commitNow writes synchronously, otherwise in the background. */
    fun putSelectedProduct(productId: String, deliveryType: String?, commitNow: Boolean) {
        putEntry("selected_products_from_cart", productId, deliveryType, commitNow)
    }

    private fun putEntry(key: String, productId: String, deliveryType: String?, commitNow: Boolean) {
        // getStringSet's result must not be modified, so the entry goes into a copy.
        val entries = HashSet(preferences.getStringSet(key, emptySet()).orEmpty())
        entries.add("$productId/${deliveryType.orEmpty()}")
        val editor = preferences.edit().putStringSet(key, entries)
        if (commitNow) editor.commit() else editor.apply()
    }
}
