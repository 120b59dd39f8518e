package app.attendance2

/**
 * Asks the page to play the given reward animation, or none.
 */
fun interface PlayAnimationFunction {
    operator fun invoke(type: RewardType)
}
