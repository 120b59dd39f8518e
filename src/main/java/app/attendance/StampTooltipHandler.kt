/*
 * A callback taking LayoutCoordinates. For today or future stamps only, it builds a two-line label
 * and passes it, with the coordinates, to tooltipHost; past stamps are ignored.
 */
package app.attendance

import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.PriceFormatter
import app.attendance2.SetStampDataFunction

class StampTooltipHandler(
    val isToday: Boolean,
    val isFuture: Boolean,
    val additionalPoint: Int,
    val tooltipHost: SetStampDataFunction
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        if (isToday || isFuture) {
            // A zero bonus gives a fixed label; any other bonus puts the formatted amount on the
            // first line.
            val text = if (additionalPoint == 0) {
                "출석\n체크"
            } else {
                PriceFormatter.getMoneyWon(additionalPoint) + "\n획득"
            }
            tooltipHost.setStampData(isToday, layoutCoordinates, text)
        }
    }
}
