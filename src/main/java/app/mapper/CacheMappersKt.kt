/*
 * Turns an error result into ErrorData; a missing or non-numeric code becomes 0.
 */
package app.mapper

import app.model.ErrorData
import app.model.Result
import app.model.message

fun Result.Error.toCacheEntry(): ErrorData = ErrorData(
    getMessage(),
    code = code?.toIntOrNull() ?: 0
).also { it.extra = data }
