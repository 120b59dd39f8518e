package ui.tabstrip

/**
 * Colors of the selected-tab indicator and of the dividers, by tab position.
 */
interface TabColorizer {

    fun getSelectedIndicatorColor(position: Int): Int

    fun getDividerColor(position: Int): Int
}
