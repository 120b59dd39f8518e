package app.paymentcomplete

import analytics.payback.PaybackComponent

/**
 * The app's event tracker, which the payment complete jobs read once a count or the point is
 * posted; the one PaybackComponent the app's Koin module holds.
 */
val PaymentCompleteViewModel.tracker: PaybackComponent
    get() = getKoin().get()

/** The tracker, as the point and self-meta jobs read it. */
fun PaymentCompleteViewModel.paybackComponent(): PaybackComponent = tracker
