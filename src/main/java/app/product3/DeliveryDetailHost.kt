package app.product3

/**
 * Which delivery block a today-category tag comes from: fast delivery, today delivery, or the
 * sign-up block shown to guests.
 */
enum class DeliveryDetailHost {
    FAST,
    TODAY,
    GUEST
}
