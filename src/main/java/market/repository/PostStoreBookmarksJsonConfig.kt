package market.repository

import kotlinx.serialization.json.JsonBuilder

/**
 * Used as the builder block for Json(...), so these flags apply to every decode there.
 */
internal object PostStoreBookmarksJsonConfig : Function1<JsonBuilder, Unit> {

  override fun invoke(builder: JsonBuilder) {
    builder.encodeDefaults = true
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
    builder.prettyPrint = true
    builder.coerceInputValues = true
  }
}
