package analytics

import analytics.payback.AmplitudeTracker

/**
 * Ties the analytics session to the signed-in member: once a member id is tracked, the events that
 * follow belong to that member. One instance per process.
 */
class SessionTracker private constructor() {

    /** The member the session belongs to, as Amplitude's user id. */
    fun track(userId: String) {
        AmplitudeTracker().setUserId(userId)
    }

    companion object {
        private val instance = SessionTracker()

        @JvmStatic
        fun instance(): SessionTracker = instance
    }
}
