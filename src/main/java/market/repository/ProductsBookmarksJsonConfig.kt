/*
 * Holds the Json builder settings for getProductsBookmarks, which allow lenient parsing, ignore
 * unknown keys, coerce invalid values and encode defaults.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

/**
 * getProductsBookmarks 내부에서 사용하는 로컬 JsonConfig.
 */
internal object ProductsBookmarksJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.allowStructuredMapKeys = true
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
    }
}
