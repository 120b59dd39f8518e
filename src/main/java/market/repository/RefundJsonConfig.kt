/*
 * Sets lenient JSON rules for refund decoding, ignoring unknown keys and coercing nulls to
 * defaults.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

internal val RefundJsonConfig: JsonBuilder.() -> Unit = {
    isLenient = true
    ignoreUnknownKeys = true
    explicitNulls = true
    coerceInputValues = true
    encodeDefaults = true
}
