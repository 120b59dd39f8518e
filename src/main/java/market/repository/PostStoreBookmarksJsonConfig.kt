package market.repository

import kotlinx.serialization.json.JsonBuilder

/**
 * Used as the builder block for Json(...), so these flags apply to every decode there.
 */
internal object PostStoreBookmarksJsonConfig : Function1<JsonBuilder, Unit> {

  override fun invoke(builder: JsonBuilder) {
    builder.a = true
    builder.c = true
    builder.d = true
    builder.e = true
    builder.g = true
  }
}
