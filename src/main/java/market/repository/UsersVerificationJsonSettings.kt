/*
 * Supplies the JsonBuilder options for the verification call's Json: unknown keys skipped, lenient
 * parsing, defaults encoded, input coerced, nulls written explicitly.
 */
package market.repository

import kotlinx.serialization.json.JsonBuilder

object UsersVerificationJsonSettings : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
            coerceInputValues = true
            explicitNulls = true
        }
    }
}
