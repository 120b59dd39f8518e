package app.attendance2

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Reports where a stamp was laid out and the text its tooltip shows, for today's stamp
 * (isToday) or the next one.
 */
fun interface SetStampDataFunction {
    fun setStampData(isToday: Boolean, coordinates: LayoutCoordinates, pointText: String)

    operator fun invoke(isToday: Boolean, coordinates: LayoutCoordinates, pointText: String) =
        setStampData(isToday, coordinates, pointText)
}
