package ui

import app.ui.ScreenMetrics

/** This many dp in pixels on the device's screen. */
val Float.toPx: Int
    get() = with(ScreenMetrics) { dpToPx() }
