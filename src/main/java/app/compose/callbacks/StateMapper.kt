/*
 * For kind 0, casts the input to a list and returns an empty CategoryData list. Other kinds cast
 * it to a nullable AlarmCountResponse and return null.
 */
package app.compose.callbacks

import brandi.response.AlarmCountResponse
import brandi.response.CategoryData

internal class StateMapper(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> {
                p as List<*>
                emptyList<CategoryData>()
            }
            else -> {
                p as AlarmCountResponse?
                null
            }
        }
}
