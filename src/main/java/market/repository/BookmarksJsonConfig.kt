/*
 * Decoder settings for bookmark responses: lenient, ignoring unknown keys, coercing invalid values
 * to defaults.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

internal val BookmarksJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    encodeDefaults = true
    explicitNulls = true
}
