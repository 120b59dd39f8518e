/*
 * Runs a fling-style decay over every dimension of an animation vector. The constructor converts
 * the initial value to a vector and asks the spec's state for the resting value, which becomes
 * targetValue. It then takes the duration from the longest per-component decay and caches a
 * clamped end velocity. While isFinishedAt reports the play time as not finished, the value and
 * velocity are computed per component from the state's fling calculator. After that, the cached
 * target and end velocity are returned.
 */
package app.animation

import ui.motion.SplineFling
import ui.motion.FlingConstants
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.sign

@Suppress("UNCHECKED_CAST")
internal class VectorAnimation<T, V : AnimationVector>(
    spec: AnimationSpec<T>,
    converter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocity: V,
) : Animation<T, V> {
    /**
     * Holds the velocityVector and valueVector scratch vectors, which are created on first need
     * and then overwritten in place; every computeValue call reuses the same valueVector.
     */
    private val state = spec.createState()
    private val converter: TwoWayConverter<T, V>
    private val initialValue: T
    private val initialVector: V
    /**
     * Despite its name, this holds a copy of the starting velocity. computeValue reads it per
     * component, and getVelocity receives it as its third argument.
     */
    private val targetVector: V
    override val durationNanos: Long

    private val endVelocity: V

    override val targetValue: T

    init {
        this.converter = converter
        this.initialValue = initialValue
        initialVector = converter.convertToVector().invoke(initialValue)
        targetVector = initialVelocity.copy()

        targetValue = converter.convertFromVector().invoke(
            state.computeValueVector(
                initialVector,
                initialVelocity,
            ) as V
        )

        val hasTarget = state.velocityVector != null
        // If the velocity vector is missing, create a new one
        if (!hasTarget) {
            state.velocityVector = initialVector.newZeroVector()
        }
        requireNotNull(state.velocityVector)
        val dimensions = state.velocityVector!!.size
        var maxDuration = 0L

        // Longest decay duration over all dimensions
        for (i in 0 until dimensions) {
            // Each dimension gives 1000·exp(d / (DECELERATION_RATE − 1)) ms, truncated to whole ms
            // and then scaled to ns, where d is the spline deceleration for that component's
            // velocity. An exp term of 0.25 gives 250 ms, or 250,000,000 ns. The largest value
            // wins.
            maxDuration = max(
                maxDuration,
                1000.0.times(
                    exp(
                        state.holder.flingCalculator
                            .getSplineDeceleration(initialVelocity[i])
                            .div(
                                FlingConstants.DECELERATION_RATE.minus(
                                    1.0
                                )
                            )
                    )
                ).toLong().times(1_000_000L)
            )
        }

        durationNanos = maxDuration

        // The velocity at durationNanos is clamped per component to ±state.bound() and cached, so
        // finished reads return it without recomputing.
        endVelocity = (state.getVelocity(durationNanos, initialVector, initialVelocity) as V).copy()
        for (i in 0 until endVelocity.size) {
            endVelocity[i] = endVelocity[i].coerceIn(0 - state.bound(), state.bound())
        }
    }

    override val isInfiniteAnimation: Boolean
        get() = false

    override fun getValueFromNanos(playTimeNanos: Long): T {
        return if (isFinishedAt(playTimeNanos)) {
            targetValue
        } else {
            computeValue(playTimeNanos) // compute the value at the given play time.
        }
    }

    override fun getVelocityVectorFromNanos(playTimeNanos: Long): V {
        return if (isFinishedAt(playTimeNanos)) {
            endVelocity
        } else {
            state.getVelocity(playTimeNanos, initialVector, targetVector) as V
        }
    }

    override fun getConverter(): TwoWayConverter<T, V> = converter

    /**
     * Each component moves from its start by sign(v)·distance·coefficient. The coefficient comes
     * from the spline position at fraction = elapsed ms / fling duration: 150 ms of a 300 ms fling
     * gives 0.5. A fling with zero duration uses fraction 1, the full distance.
     */
    private fun computeValue(playTimeNanos: Long): T {
        val function = converter.convertFromVector()
        if (state.valueVector == null) {
            state.valueVector = initialVector.newZeroVector()
        }
        var i = 0
        val l = state.valueVector!!.size
        while (i < l) {
            val vVector = state.valueVector!!
            val calculator = state.holder.flingCalculator
            val start = initialVector[i]
            val velocity = targetVector[i]
            // Integer division truncates, so 1,999,999 ns counts as 1 ms.
            val playTimeMillis = playTimeNanos / 1_000_000L
            val info = calculator.flingInfo(velocity)
            val duration = info.duration
            val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0F
            vVector[i] =
                sign(info.initialVelocity) * info.distance * SplineFling.position(fraction).distanceCoefficient + start
            ++i
        }
        return function.invoke(state.valueVector!! as V)
    }
}
