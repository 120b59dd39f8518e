package types

/**
 * How BdsTabsMain lays out its tabs. value is the integer the attribute holds.
 */
enum class TabsMainType(val value: Int) {
    EVENLY(0),
    PROPORTIONAL(1),
    SCROLLABLE(2),
    WRAP(3),
}
