package app.attendance2

/**
 * Called when the check-in button is pressed.
 */
fun interface CheckAttendanceFunction {
    operator fun invoke()
}
