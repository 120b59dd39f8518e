package market.repository

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings passed to Json(builderAction) on each request; UsersSelfRecommendJsonConfig holds the
 * same values.
 */
object DeleteProductsNoticeRestockJsonConfig {
    val config: JsonBuilder.() -> Unit = {
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
}
