/*
 * Json settings for bookmark deletion responses: skip unknown keys, coerce invalid values, parse
 * leniently.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

internal val DeleteBookmarksJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    coerceInputValues = true
    isLenient = true
    encodeDefaults = true
    allowStructuredMapKeys = true
}
