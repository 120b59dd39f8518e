/*
 * Performs one of two actions chosen by kind. Kind 0 stores the size from the given coordinates
 * into a mutable state. Any other kind logs a float range and reports its start and end to a
 * PriceRangeUpdater as prices.
 */
package app.bookmark.folder

import filter.PriceRangeUpdater
import log.Logger
import price.PriceConverter
import slider.RangeThumb

class MeasureAndPriceCallback(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val measured = target as u0.g1_2<y2.n_2>
                val coordinates = obj as a2.q_2

                // The size from coordinates.a() is wrapped in y2.n_2 and replaces the state's
                // value.
                val size = coordinates.a()
                measured.value = y2.n_2(size)
                return Unit
            }
            else -> {
                val onPriceChange = target as PriceRangeUpdater
                @Suppress("UNCHECKED_CAST")
                val priceRange = obj as ClosedFloatingPointRange<Float>

                Logger.d("##### " + priceRange)
                val start = priceRange.start
                // An end at exactly 1.0 is sent as 1 rather than converted. For example, range
                // 1.0..5.0 sends 1 for START and PriceConverter.toPrice(5.0) for END.
                onPriceChange.invoke(if (start == 1.0f) 1 else PriceConverter.toPrice(priceRange.start), RangeThumb.START)
                onPriceChange.invoke(
                    if (priceRange.endInclusive != 1.0f) PriceConverter.toPrice(priceRange.endInclusive) else 1,
                    RangeThumb.END
                )
                return Unit
            }
        }
    }
}
