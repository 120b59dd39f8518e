package app.order.ui

/** Where the price bubble's tail sits under the pill; the bubble draws it at the bottom centre. */
enum class BubbleTailAlign {
    CENTER,
}
