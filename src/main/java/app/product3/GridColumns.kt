package app.product3

/**
 * How many product cards a grid row holds. The card's side gutters follow it by declaration
 * order: ONE gives 4dp on both sides, TWO 16dp outside and 5dp between, THREE 16/0, 8/8 and 0/16.
 */
enum class GridColumns {
    ONE,
    TWO,
    THREE,
}
