/*
 * Sets lenient JSON rules for review decoding, ignoring unknown keys and coercing nulls to
 * defaults.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

internal val ReviewsJsonConfig: JsonBuilder.() -> Unit = {
    isLenient = true
    ignoreUnknownKeys = true
    explicitNulls = true
    coerceInputValues = true
    encodeDefaults = true
}
