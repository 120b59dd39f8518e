package state

/**
 * The state of a load. Success holds the loaded value, which may be null.
 */
sealed class LoadState<out T> {
    data class Success<out T>(val value: T) : LoadState<T>()
}
