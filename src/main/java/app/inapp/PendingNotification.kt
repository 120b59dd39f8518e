package app.inapp

import java.util.concurrent.atomic.AtomicReference

/**
 * The push notification the user tapped, held until the next screen of the app resumes; the
 * ActivityTracker then opens its URL there.
 */
object PendingNotification {
    @JvmField
    val pending = AtomicReference<BluxNotification?>(null)
}
