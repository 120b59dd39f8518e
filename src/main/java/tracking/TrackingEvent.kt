package tracking

/**
 * Commerce events the analytics trackers log beside the named screen events.
 */
sealed class TrackingEvent {

    /** One purchased product of a completed order: its brand, paid amount, id and name. */
    data class Purchase(
        val brandName: String?,
        val price: Int,
        val productId: String?,
        val productName: String?,
    ) : TrackingEvent()
}
