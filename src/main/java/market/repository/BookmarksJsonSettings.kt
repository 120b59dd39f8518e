/*
 * Builder settings for the bookmarked-seller decoder: it skips unknown keys, accepts relaxed
 * syntax, and replaces null or unknown enum values with the field's default.
 */
package market.repository

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder

@OptIn(ExperimentalSerializationApi::class)
object BookmarksJsonSettings : Function1<JsonBuilder, Unit> {
	override fun invoke(builder: JsonBuilder) {
		builder.ignoreUnknownKeys = true
		builder.isLenient = true
		builder.coerceInputValues = true

		builder.explicitNulls = true
		builder.encodeDefaults = true
	}
}
