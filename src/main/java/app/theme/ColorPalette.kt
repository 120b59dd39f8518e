package app.theme

/**
 * A colour set; onInit runs the set's own setup.
 */
interface ColorPalette {
    fun onInit()
}
