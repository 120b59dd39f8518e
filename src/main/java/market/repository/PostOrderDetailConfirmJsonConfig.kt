/*
 * Lenient Json settings for order confirmation replies: unknown keys are skipped and bad values
 * are coerced to defaults.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

internal val PostOrderDetailConfirmJsonConfig: JsonBuilder.() -> Unit = {
    isLenient = true
    explicitNulls = true
    ignoreUnknownKeys = true
    coerceInputValues = true
    allowStructuredMapKeys = true
}
