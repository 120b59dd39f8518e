/*
 * Holds the Json builder settings for getCartAd. Defaults are encoded, parsing is lenient, unknown
 * keys are ignored and invalid input values are coerced to their defaults.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

/**
 * getCartAd 내부에서 사용하는 로컬 JsonConfig.
 */
internal object CartAdJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.allowStructuredMapKeys = true
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
    }
}
