/*
 * Lenient Json settings for cart decoding: unknown keys are ignored and invalid values are coerced
 * to defaults.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

internal val GetCartJsonConfig: JsonBuilder.() -> Unit = {
    isLenient = true
    explicitNulls = true
    ignoreUnknownKeys = true
    coerceInputValues = true
    allowStructuredMapKeys = true
}
