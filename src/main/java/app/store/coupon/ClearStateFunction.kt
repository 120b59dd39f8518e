package app.store.coupon

object ClearStateFunction {
    // Replaces the current list state with an empty one
    operator fun invoke(flags: List<Any>): List<Any> {
        // flags are ignored, so any input, even an empty one, yields a new empty list.
        return emptyList()
    }
}
