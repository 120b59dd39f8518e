package app.attendance2

/**
 * Called once the stamp animation is over, to drop the stamp positions it used.
 */
fun interface ClearStampDataFunction {
    operator fun invoke()
}
