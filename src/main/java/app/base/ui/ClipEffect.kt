package app.base.ui

import android.content.ClipData

/**
 * Side effects related to clipboard operations.
 */
sealed class ClipEffect : Tagged {
    /**
     * Built in routeEvent from a CopyContent click action.
     */
    data class Content(val clipData: ClipData) : ClipEffect()
}
